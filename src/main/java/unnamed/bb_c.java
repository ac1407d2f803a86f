/*
 * Holds one short-lived effect (a text label, a looping or one-shot animation, a falling ball, or
 * a coloured particle) whose meaning depends on kind. The constructor fills the kind-specific
 * values array. Per-tick methods (move, moveParticle, decrementLife, sub_959) change it, and the
 * matching paint method draws it. Any step that finishes the effect sets kind to 0. Positions are
 * fixed-point with 8 fractional bits, so every draw call passes x >> 8 and y >> 8; for example, x
 * = 0x7800 is drawn at pixel 120.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// 效果对象
public final class bb_c {

    public byte kind;                                               // 对象类型
    public int x;                                                   // X 坐标
    public int y;                                                   // Y 坐标
    public int[] values;                                            // 独立的状态值数组
    public byte spriteSet;                                          // 所属精灵集编号
    public byte animation;                                          // 当前动画编号
    public byte frame;                                              // 当前动画帧编号
    public byte frameTick;                                          // 当前帧的刻帧计时数（为负数时，就不会刷帧）
    /**
     * The low 4 bits are passed as the draw anchor in sub_a34. Bit 0x10000 keeps the object alive
     * after a one-shot animation reaches its end in sub_959.
     */
    public int var_4e5;                                               // 属性标志位

    /**
     * Indexed by values[0] for label objects.
     */
    public static String[] labels;                                  // 标签名称

    public bb_c(byte _kind, int _x, int _y, int[] _ex, byte _sset)
    {
        kind = _kind;
        x = _x;
        y = _y;
        spriteSet = _sset;
        switch (kind)
        {
            // 文字提示
            case 3:
                // 加载提示文字，设置独立的属性
                values = new int[5];
                // Label layout: [0] label index, [1] colour id, [2] remaining life starting at 28,
                // [3] value copied to bb_b.var_9c9 while drawing, [4] sprite set used to draw the
                // text.
                values[0] = _ex[0];
                values[1] = _ex[1];
                values[2] = 28;
                values[4] = 2;
                bb_g.var_3abb[values[4]].sub_2fb8(labels[values[0]].getBytes());
                values[3] = 0;
                // Up to three setups are tried, moving on only while bb_b.var_9b1 stays above 209.
                // They are set 2 with values[3] = 0, then set 2 with bb_b.var_9c9 at -1 during the
                // call, then set 1 with values[3] = 0.
                if (bb_b.var_9b1 > 209) {
                    values[3] = -1;
                    bb_b.var_9c9 = -1;
                    bb_g.var_3abb[values[4]].sub_2fb8(labels[values[0]].getBytes());
                    bb_b.var_9c9 = 0;
                    if (bb_b.var_9b1 > 209) {
                        values[3] = 0;
                        values[4] = 1;
                        bb_g.var_3abb[values[4]].sub_2fb8(labels[values[0]].getBytes());
                        if (values[1] == 10) {
                            values[1] = 1;
                        }
                    }
                }
                // Clamps so that (x >> 8) ± var_9b1/2 stays within 16..225. For example, var_9b1 =
                // 100 and x = 40 << 8 gives 40 - 50 < 16, so x becomes 66 << 8.
                if (bb_b.var_9b1 > 209) {
                    x = 0x7800;
                } else if ((x >> 8) - (bb_b.var_9b1 / 2) < 16) {
                    x = ((bb_b.var_9b1 / 2) + 16) << 8;
                } else if ((x >> 8) + (bb_b.var_9b1 / 2) > 225) {
                    x = (225 - (bb_b.var_9b1 / 2)) << 8;
                }
                break;
            // 光点粒子
            case 6:
                // 设置光点计时、速度、颜色、大小
                values = new int[5];
                // Particle layout: [0] age counter, [1] and [2] x and y speed, [3] fill colour,
                // [4] square size in pixels.
                values[0] = 15 + bb_g.sub_6dc2(8);
                values[1] = _ex[0];
                values[2] = _ex[1];
                values[3] = _ex[2];
                values[4] = 1 + bb_g.sub_6dc2(_ex[3]);
                break;
            // 动画效果
            case 1:
                // 设置动画与色板
                sub_b23((byte)_ex[0]);
                values = new int[1];
                values[0] = _ex[1];
                if (_ex[2] != 0) {
                    var_4e5 |= 0x10000;
                }
                break;
            // 下落的球
            case 2:
                // Ball layout: [0] id, [1] frame index, [2] sprite set, [3] hit width, [4] hit
                // height, [5] x speed, [6] y speed (512 = 2 px per move).
                values = new int[7];
                values[0] = _ex[0];
                // 判断属性
                values[1] = values[0] - 1;
                values[2] = 19;
                values[6] = 512;
                if ((values[0] >= 70) && (values[0] <= 73))
                {
                    // For example, id 72 gives frame 2 from set 62.
                    values[1] = values[0] - 70;
                    values[2] = 62;
                }
                else if ((values[0] >= 74) && (values[0] <= 77))
                {
                    values[1] = values[0] - 74;
                    values[2] = 65;
                }
                else if (values[0] == 16)
                {
                    // For example, var_3a8b = 23 gives frame 3 from set 33.
                    values[1] = bb_g.var_3a8b % 10;
                    values[2] = 31 + (bb_g.var_3a8b / 10);
                }
                else if (values[0] == 100)
                {
                    values[1] = 0;
                    values[2] = 65;
                    // Java remainder keeps the sign, so the start speed falls in -2559..2559.
                    values[5] = (bb_g.var_3a2b.nextInt() % 2560);
                    values[6] = 512 + bb_g.sub_6dc2(768);
                }
                // 独立设置图形资源和数据
                values[3] = bb_g.var_3abb[values[2]].sub_1abc(values[1]);
                values[4] = bb_g.var_3abb[values[2]].sub_1af0(values[1]);
                // These balls draw through set 65 as an animation. The flag stops sub_959 from
                // retiring them when the animation ends.
                if (isRangeB() || values[0] == 100) {
                    spriteSet = 65;
                    if (values[0] == 100) {
                        sub_b23((byte)0);
                    } else {
                        sub_b23(getIndexB());
                    }
                    var_4e5 |= 0x10000;
                }
                break;
            case 0:
            default:
                break;
        }
    }

    // 帧刷新
    public final void sub_959() {

        // 判断是否为单次正放完毕
        if ((isAnimationFinished()) && ((var_4e5 & 0x10000) == 0x00000)) {
            kind = 0;
            return;
        }

        // 精灵集编号为负数时
        if (spriteSet < 0)
        {
            return;
        }

        // 到下个动画帧的延迟未激活
        if (frameTick < 0)
        {
            return;
        }

        int _delay;

        // 获取当前动画帧的延迟
        if ((_delay = bb_g.var_3abb[spriteSet].sub_19fc(animation, frame)) == 0)
        {
            return;
        }

        // 等待到时间后设置下一帧
        frameTick++;
        if (_delay > frameTick) {
            return;
        }

        // A frame lasts _delay calls. With _delay = 3, frameTick goes 1 and 2 (return), then
        // reaches 3, resets and advances. Past the last frame it wraps to 0.
        frameTick = 0x0;
        ++frame;
        if (frame >= bb_g.var_3abb[spriteSet].sub_1a28(animation)) {
            frame = 0x0;
        }
    }

    // 是否为 70～73 号
    public final boolean isRangeA() {
        if ((values[0] >= 70) && (values[0] <= 73)) {
            return true;
        } else {
            return false;
        }
    }

    // 是否为 74～77 号
    public final boolean isRangeB() {
        if ((values[0] >= 74) && (values[0] <= 77)) {
            return true;
        } else {
            return false;
        }
    }

    // 是否为 16 号
    public final boolean isSpecialRow16() {
        if (values[0] == 16) {
            return true;
        } else {
            return false;
        }
    }

    // 获取 70 号起的索引值
    public final byte getIndexA() {
        // For example, id 72 gives 2.
        return (byte)(values[0] - 70);
    }

    // 获取 74 号起的索引值
    public final byte getIndexB() {
        return (byte)(values[0] - 74);
    }

    // 显示贴图
    public final void sub_a34(Graphics gh) {
        if (spriteSet < 0) {
            return;
        }
        // Selects a draw mode by sign. A non-negative frameTick plays the current frame, otherwise
        // a non-negative animation is drawn, otherwise a non-negative frame is drawn; with all
        // three negative nothing is drawn.
        int _place_anchor = (var_4e5 & 0xf);
        // 设置色板
        bb_g.var_3abb[spriteSet].sub_37e8(values[0]);
        // 绘制动画
        if (frameTick >= 0) {
            // 回放动画帧
            bb_g.var_3abb[spriteSet].sub_1c3b(gh, animation, frame, x >> 8, y >> 8, _place_anchor);
        } else if (animation >= 0) {
            // 回放特定动画
            bb_g.var_3abb[spriteSet].sub_1c8f(gh, animation, x >> 8, y >> 8, _place_anchor);
        } else if (frame >= 0) {
            // 显示特定动画帧
            bb_g.var_3abb[spriteSet].sub_1c66(gh, frame, x >> 8, y >> 8, _place_anchor);
        }
    }

    // 改变动画
    public final void sub_b23(byte _state) {
        // 选择状态为负数时
        if (_state < 0)
        {
            return;
        }
        // 读取精灵集编号为负数时
        if ((spriteSet < 0) || (bb_g.var_3abb[spriteSet].var_a69 == null) || (_state >= bb_g.var_3abb[spriteSet].var_a69.length))
        {
            // Requests outside the var_a69 table of the set are ignored, leaving the current
            // animation unchanged.
            return;
        }

        // 选择状态已变更时
        if (_state != animation)
        {
            // 更新状态数据
            animation = _state;
            // Only a real change restarts playback, so re-requesting the current animation does
            // not reset it.
            frame = 0;                              // 重置计数值
            frameTick = 0;                          // 到下个动画帧的延迟也重置
        }
    }

    // 判断是否为单次正放完毕
    private boolean isAnimationFinished() {
        int _delay;

        // 仅当为最终动画帧的时候
        if (frame != (bb_g.var_3abb[spriteSet].sub_1a28(animation) - 1))
        {
            return false;
        }

        // 获取延迟
        if ((_delay = bb_g.var_3abb[spriteSet].sub_19fc(animation, frame)) != 0)
        {
            // 未到等待时间
            if (frameTick != (_delay - 1))
            {
                return false;
            }
        }

        return true;
    }

    // 设置位置
    public final void sub_c24(int _x, int _y) {
        x = _x;
        y = _y;
    }

    // 寿命衰减
    public final void decrementLife() {
        // 生命值递减
        values[2]--;
        // 无生命
        if (values[2] <= 0)
        {
            kind = 0;
        }
    }

    // 显示文字提示
    public final void paintLabel(Graphics gh) {
        // 获取文字色板 ID
        int col = values[1];

        // 闪烁状态不显示文字
        if ((values[2] >= 11) && (values[2] <= 18) && ((values[2] % 2) == 0))
        {
            return;
        }

        // 剩余时间不足时不显示
        if (values[2] < 11)
        {
            return;
        }

        // 设置色板与字符间隔
        bb_g.var_3abb[values[4]].sub_37e8(col);
        // Must be restored to 0 after drawing, as the constructor does after measuring.
        bb_b.var_9c9 = (byte)values[3];

        // 重置字符距离
        bb_g.var_3abb[values[4]].sub_283e();

        // 计算字符串宽度
        short[] spr_text_char = bb_g.var_3abb[values[4]].sub_288f(labels[values[0]].getBytes(), 209);

        // 描绘字符串
        bb_g.var_3abb[values[4]].sub_1c0c(gh, labels[values[0]].getBytes(), spr_text_char, x >> 8, (y >> 8) + (values[2] * 2), 0, -1, 33);
        bb_b.var_9c9 = 0;
    }

    // 下落移动
    public final void move() {
        // In this state both speeds shrink by a quarter per call and snap to zero when small. For
        // example, y speed 512 → 384 → 288 → 216 → 162 → 121, which is under 128 and becomes 0.
        if (bb_g.var_421b == 18) {
            values[6] = values[6] * 3 / 4;
            if (values[6] < 128) {
                values[6] = 0;
            }
            values[5] = values[5] * 3 / 4;
            if (Math.abs(values[5]) < 64) {
                values[5] = 0;
            }
        }
        if (values[0] == 100) {
            y += values[6];
            x += values[5];
            // Reverses x speed when the half-width edge leaves 4096..57600, which is 16..225 px.
            if ((x - (values[3] << 8) / 2 < 4096) || (x + (values[3] << 8) / 2 > 57600)) {
                values[5] *= -1;
            }
            if (bb_g.var_421b != 18) {
                // Gravity adds 256 per call up to 2560, and x speed moves 64 toward zero each
                // call.
                if (values[6] < 2560) {
                    values[6] += 256;
                } else {
                    values[6] = 2560;
                }
                if (values[5] != 0) {
                    if (values[5] > 0) {
                        values[5] -= 64;
                    } else {
                        values[5] += 64;
                    }
                }
            }
        } else {
            y += values[6];
        }
        // Only animated balls need frame advancing; other balls draw a fixed frame.
        if ((isRangeB()) || (values[0] == 100)) {
            // 更新动画帧
            sub_959();
        }
    }

    // 显示下落的球
    public final void paintBall(Graphics gh) {
        if (!isRangeB() && values[0] != 100) {
            if (isSpecialRow16()) {
                bb_g.var_3abb[31 + bb_g.var_3a8b / 10].sub_1d99(bb_g.var_3a8b % 10, x >> 8, y >> 8, 0);
                return;
            }
            bb_g.var_3abb[values[2]].sub_1c66(gh, values[1], x >> 8, y >> 8, 0);
            return;
        }
        sub_a34(gh);
    }

    // 与对象的碰撞判定
    public final boolean hitTest(Paddle _target) {
        // 横向范围不重叠
        if (Math.max(x - (values[3] << 8 >> 1), _target.getLeft())
                >= Math.min(x + (values[3] << 8 >> 1), _target.getRight())) {
            return false;
        }
        // 底边未到达对象
        if (y + (values[4] << 8) < _target.y) {
            return false;
        }
        return true;
    }

    // 下降一格并检查落点
    public final void checkGround() {
        // Below the cut-off the ball steps up 10 px and maps to a grid cell. For example, x =
        // 30720 and y = 12800 give y = 10240, col = 26624 / 4864 = 5, row = 2048 / 2560 = 0.
        if (y >= 10752) {
            y -= 2560;
            int _col = (x - 4096) / 4864;
            int _row = (y - 8192) / 2560;
            byte _cell;
            // A cell value above 0 ends the ball, and cell 4 passes false to sub_9f59. Otherwise
            // the ball stays active at the raised y.
            if ((_cell = bb_g.sub_7ce1(_col, _row)) > 0) {
                if (_cell != 4) {
                    bb_g.sub_9f59(_col, _row, true, 0, null);
                } else {
                    bb_g.sub_9f59(_col, _row, false, 0, null);
                }
                kind = 0;
                return;
            }
        } else {
            kind = 0;
        }
    }

    // 显示标记贴图
    public final void paintMarker(Graphics gh) {
        // The frame cycles through 0..2; for example, var_4213 = 4 gives frame 2. Set 55 frame 0
        // is drawn over it at the same spot.
        bb_g.var_3abb[56].sub_1c66(gh, (bb_g.var_4213 + 1) % 3, x >> 8, y >> 8, 0);
        bb_g.var_3abb[55].sub_1c66(gh, 0, x >> 8, y >> 8, 0);
    }

    // 光点粒子的移动
    public final void moveParticle() {
        // Each call moves by 1.5 × speed, then cuts speed by 3/32. For example, 1024 moves 1536
        // and drops to 928.
        x += values[1] * 384 >> 8;
        y += values[2] * 384 >> 8;
        // 速度衰减
        values[1] -= values[1] * 384 >> 12;
        values[2] -= values[2] * 384 >> 12;
        // From a start of 15, the particle ends after 14 calls (15 + 14 × 768 = 10767).
        values[0] += 768;
        if (values[0] >= 10240) {
            kind = 0;
        }
    }

    // 显示光点粒子
    public final void paintParticle(Graphics gh) {
        gh.setColor(values[3]);
        gh.fillRect(x >> 8, y >> 8, values[4], values[4]);
    }
}
