/*
 * Moves one chain ball along its route using a static movement state that every ball shares.
 * resolveMove looks at the neighbour reached through var_6a and blocks the ball if that neighbour
 * is in a later segment, further along in the same segment, or overlapping. It then moves the ball
 * forward or back depending on the sign of its speed var_20e, and records in state which case
 * applied. updateState later acts on that state, so the last call to sub_2e3, resolveMove or
 * updateState decides what the next updateState does. Both methods finish by recomputing the
 * ball's point with Class_ca.sub_4644 whenever its segment index lies between -1 and
 * Class_ce.sub_89a(level) minus one.
 */
package unnamed;

final class Class_bx {
    private static int state;
    /**
     * Shared scratch points for the two circle centres compared in resolveMove; they hold valid
     * data only during that call.
     */
    private static Class_ap scratchA = new Class_ap();
    private static Class_ap scratchB = new Class_ap();

    public static void sub_2e3(int state) {
        Class_bx.state = state;
    }

    public static void resolveMove(Class_bv movingEntity, Class_ba collider) {
        Class_x level;
        // level.var_224 is the head of the circular ball list, so reaching it means there is no
        // neighbour on that side.
        Class_b sentinel = (level = collider.var_80).var_224;
        boolean canMove = true;
        int radius = movingEntity.var_21e;
        Object targetBody = null;

        Class_b node;
        Class_b prevNode = (node = movingEntity.var_1de).var_6a;
        Class_b nextNode = node.var_62;
        Object target2 = null;

        // A ball whose var_62 link leads back to the head cannot move in this step, and the final
        // check below then depends only on its own state.
        if (nextNode == sentinel) {
            canMove = false;
        } else if (prevNode != sentinel && prevNode.var_72.var_15e != 5) {
            Class_br.sub_257(movingEntity, scratchA);
            Class_ca.sub_46be(prevNode.var_72, scratchB, level);

            // Blocked by a node that is ahead, or overlapping with the previous one
            int forwardLayer;
            // The ball is blocked if the neighbour has a higher segment index, or the same index
            // and a larger offset, or if their circles (both of the moving ball's radius) overlap.
            if ((forwardLayer = prevNode.var_72.var_176) > movingEntity.var_176) {
                canMove = false;
            } else if (forwardLayer == movingEntity.var_176 && prevNode.var_72.var_16e > movingEntity.var_16e) {
                canMove = false;
            } else if (Class_am.sub_759(scratchA.var_b7, scratchA.var_bf, radius, scratchB.var_b7, scratchB.var_bf, radius)) {
                canMove = false;
            }
            // The neighbour gets var_166 = 1 whether or not it blocked the ball.
            prevNode.var_72.var_166 = 1;
        }

        // The null test covers the head node, whose var_72 may be null; a ball with var_1ae set
        // may move even behind a neighbour in state 5.
        if ((prevNode.var_72 == null || prevNode.var_72.var_15e != 5 || movingEntity.var_1ae) && canMove) {
            // The var_1ae flag lasts only while the speed is zero or negative; the first positive
            // speed clears it.
            if (movingEntity.var_1ae && movingEntity.var_20e > 0) {
                movingEntity.var_1ae = false;
            }
            Class_ar.sub_267(movingEntity, collider);
            // The speed is scaled by collider.var_70; non-negative speed moves the ball forward
            // (state 1), and negative speed moves it back by the magnitude, giving state 3 with
            // var_1ae set and 4 without.
            int amount = Class_bl.sub_671(movingEntity.var_20e, collider.var_70);
            if (movingEntity.var_20e >= 0) {
                int tmp = 0;
                state = 1;
                Class_ca.sub_46e6(movingEntity, level, movingEntity.var_176, movingEntity.var_16e, amount);
            } else {
                if (movingEntity.var_1ae) {
                    int tmp2 = 0;
                    state = 3;
                } else {
                    int tmp2 = 0;
                    state = 4;
                }
                if (-amount > 0) {
                    Class_ca.sub_4806(movingEntity, level, movingEntity.var_176, movingEntity.var_16e, -amount);
                }
            }
            // Any negative segment index is folded to -1, the segment before the route start,
            // which keeps the range test below meaningful.
            if (movingEntity.var_176 < 0) {
                movingEntity.var_176 = -1;
            }
            if (movingEntity.var_176 >= -1 && movingEntity.var_176 < Class_ce.sub_89a(level)) {
                Class_ca.sub_4644(movingEntity, level);
            }
        }

        // Because && binds tighter than ?:, a ball that moved with a real var_62 neighbour is
        // released when that neighbour is in state 0 or 1; in every other case it is released
        // unless its own state is 14.
        if (canMove && node.var_62 != sentinel
                ? node.var_62.var_72.var_15e == 0 || node.var_62.var_72.var_15e == 1
                : movingEntity.var_15e != 14) {
            Class_ca.sub_4144(movingEntity);
        }
    }

    // Advances the entity according to the current movement state
    public static void updateState(Class_bv entity, Class_ba collider) {
        // State 0 resolves to one of 1, 3 or 4; cases 1, 3 and 4 place the ball relative to its
        // var_6a neighbour; case 2 makes the ball speed up backwards.
        switch (state) {
            case 0: {
                Class_x level = collider.var_80;
                Class_x levelB = collider.var_80;
                Object phys = null;

                // When level.var_274 is 2 the ball is driven just as in resolveMove, after
                // Class_ar.var_185 is zeroed.
                if (levelB.var_274 == 2) {
                    int tmp = 0;
                    state = 4;
                    Class_ar.var_185 = 0;
                    Class_ar.sub_267(entity, collider);
                    int amount = Class_bl.sub_671(entity.var_20e, collider.var_70);
                    if (entity.var_20e >= 0) {
                        state = 1;
                        Class_ca.sub_46e6(entity, level, entity.var_176, entity.var_16e, amount);
                    } else {
                        if (entity.var_1ae) {
                            state = 3;
                        } else {
                            state = 4;
                        }
                        if (-amount > 0) {
                            Class_ca.sub_4806(entity, level, entity.var_176, entity.var_16e, -amount);
                        }
                    }
                    if (entity.var_176 < 0) {
                        entity.var_176 = -1;
                    }
                } else if (entity.var_1ae) {
                    // A var_1ae ball with a non-negative speed stops; with a negative speed the
                    // scaled Class_i.sub_1d8 step is added, and the result is held at or above
                    // -Class_i.sub_1b3. For example, if the step is 10 and the limit 30, a speed
                    // of -50 becomes -40 and is clamped to -30.
                    if (entity.var_20e >= 0) {
                        entity.var_1ae = false;
                        entity.var_20e = 0;
                    }
                    if (entity.var_20e < 0) {
                        entity.var_20e += Class_bl.sub_671(Class_i.sub_1d8(level), collider.var_70);
                        if (entity.var_20e < -Class_i.sub_1b3(level)) {
                            entity.var_20e = -Class_i.sub_1b3(level);
                        }
                        int amount = Class_bl.sub_671(entity.var_20e, collider.var_70);
                        int tmp = 0;
                        state = 3;
                        if (-amount > 0) {
                            Class_ca.sub_4806(entity, level, entity.var_176, entity.var_16e, -amount);
                        }
                    }
                } else {
                    // Otherwise the speed is zeroed and state 1 keeps the ball one diameter ahead
                    // of its neighbour from the next call on.
                    entity.var_20e = 0;
                    int tmp = 0;
                    state = 1;
                }

                if (entity.var_176 >= -1 && entity.var_176 < Class_ce.sub_89a(level)) {
                    Class_ca.sub_4644(entity, level);
                }
                break;
            }

            case 1: {
                Class_x level = collider.var_80;
                Object phys = null;
                Class_b prevNode = entity.var_1de.var_6a;
                int radius = entity.var_21e;
                // The default step is one diameter from the neighbour's segment and offset, so the
                // two balls just touch.
                int amount = radius << 1;

                int prevTerrain;
                // If the neighbour is in state 5 or 6, the step is recomputed by Class_bl.sub_6f3
                // from the radius, the diameter, and 1024 minus a Class_bl.sub_717 value that uses
                // the neighbour's var_17e.
                if ((prevTerrain = prevNode.var_72.var_15e) == 5 || prevTerrain == 6) {
                    int incline = prevNode.var_72.var_17e;
                    amount = Class_bl.sub_6f3(radius, amount, 1024 - Class_bl.sub_717(0, Class_bl.sub_695(300), Class_bl.sub_695(incline)));
                }

                Class_ca.sub_46e6(entity, level, prevNode.var_72.var_176, prevNode.var_72.var_16e, amount);
                if (entity.var_176 >= -1 && entity.var_176 < Class_ce.sub_89a(level)) {
                    Class_ca.sub_4644(entity, level);
                }
                break;
            }

            case 2: {
                Class_x level = collider.var_80;
                // Each call lowers the speed by the scaled entry 4 of the level's Class_i.var_f3
                // row, keeps it at or above -Class_i.sub_1b3, and moves the ball back by the
                // scaled size of the speed.
                int accel = Class_bl.sub_671(Class_i.var_f3[level.var_274][4], collider.var_70);
                entity.var_20e -= accel;
                if (entity.var_20e < -Class_i.sub_1b3(level)) {
                    entity.var_20e = -Class_i.sub_1b3(level);
                }
                int amount;
                if ((amount = Class_bl.sub_671(Math.abs(entity.var_20e), collider.var_70)) > 0) {
                    Class_ca.sub_4806(entity, level, entity.var_176, entity.var_16e, amount);
                }
                if (entity.var_176 >= -1 && entity.var_176 < Class_ce.sub_89a(level)) {
                    Class_ca.sub_4644(entity, level);
                }
                break;
            }

            case 3: {
                Class_x level = collider.var_80;
                Object phys = null;
                Class_b prevNode = entity.var_1de.var_6a;
                int radius = entity.var_21e;
                int amount = radius << 1;
                // States 3 and 4 place the ball exactly as the plain state 1 case does: one
                // diameter past the neighbour.
                Class_ca.sub_46e6(entity, level, prevNode.var_72.var_176, prevNode.var_72.var_16e, amount);
                if (entity.var_176 >= -1 && entity.var_176 < Class_ce.sub_89a(level)) {
                    Class_ca.sub_4644(entity, level);
                }
                break;
            }

            case 4: {
                Class_x level = collider.var_80;
                Object phys = null;
                Class_b prevNode = entity.var_1de.var_6a;
                int radius = entity.var_21e;
                int amount = radius << 1;
                Class_ca.sub_46e6(entity, level, prevNode.var_72.var_176, prevNode.var_72.var_16e, amount);
                if (entity.var_176 >= -1 && entity.var_176 < Class_ce.sub_89a(level)) {
                    Class_ca.sub_4644(entity, level);
                }
                break;
            }
        }
    }
}
