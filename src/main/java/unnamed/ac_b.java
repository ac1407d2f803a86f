package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ac_b
{
  public int var_1627;
  public int var_162f;
  public int var_1637;
  public int var_163f = -1;
  public int var_1647 = -1;
  public int var_164f = -1;
  public int var_1657;
  public int var_165f;
  public int var_1667;
  public int[] var_166f;
  public int[] var_1677;
  public int[] var_167f;
  public boolean var_1687;
  public ac_c var_168f;
  public ac_b var_1697;
  public ac_b var_169f;
  public ac_b var_16a7;
  public int var_16af;
  public int var_16b7;
  public int var_16bf;
  public int var_16c7;
  public int var_16cf;
  public int var_16d7;
  public int var_16df = 0;
  public int var_16e7 = 0;
  public boolean var_16ef = false;
  public int var_16f7;
  public int var_16ff = 10;
  public int var_1707 = 1;
  public boolean var_170f;
  public int var_1717;
  public int var_171f;
  public int var_1727;
  public int var_172f;
  public int var_1737;
  public int var_173f;
  public int var_1747;
  private boolean var_174f = false;
  public int var_1757;
  private int var_175f;
  public int var_1767;
  public int var_176f;
  public int var_1777;
  public int var_177f;
  public int var_1787;
  public int var_178f;
  private int var_1797;
  private int var_179f;
  public static boolean var_17a7;
  public static boolean var_17af;
  public static int var_17b7;
  public static boolean var_17bf = false;
  private static int[] var_17c7 = new int[4];
  public static int[] var_17cf;
  public static ac_b var_17d7;
  public static ac_b var_17df;
  public static ac_b var_17e7;
  public static ac_b var_17ef;
  static final int[] var_17f7 = {
    5, 8, 10 };
  static final int[] var_17ff = {
    77, 78, 79, 65568, 65568 };
  static final int[] var_1807 = {
    77, 163, 164, 16388, 16388 };
  static final int[] var_180f = {
    77, 166, 167, 33024, 33024 };
  private static int var_1817;
  private static int var_181f;
  private static int var_1827;
  private static int var_182f;
  private static int var_1837;
  private static int var_183f;
  private static int var_1847;
  private static int var_184f;
  private static int var_1857;
  private static int var_185f;
  private static int var_1867;
  private static int var_186f;
  private static int var_1877;
  public static boolean var_187f;
  private static boolean var_1887;
  private static boolean var_188f;
  private static boolean var_1897;
  private static boolean var_189f;
  private static boolean var_18a7;
  public static final int[] var_18af = {
    0, 1, 2, 3, 4, 2, 5, 6,
    7, 8, 9, 10, 11, 12, 13, 14,
    15, 10, 16, 17, 21, 22, 23, 10,
    24, 25, 26, 27, 28, 29, 26, 26,
    22, 6, 31, 32, 20, -1, -1, -1 };
  public static Graphics var_18b7;
  private int var_18bf = 0;
  public static boolean var_18c7 = false;
  public static int var_18cf;
  private static int var_18d7;
  private static int var_18df;
  private static int var_18e7;
  private static boolean var_18ef;
  private static boolean var_18f7;
  private static boolean var_18ff;
  private static boolean var_1907;
  private static boolean var_190f;
  private static boolean var_1917;
  private static boolean var_191f;
  private static boolean var_1927;
  private static boolean var_192f;
  public static int var_1937;
  public static boolean var_193f = false;
  public static int var_1947;
  public static int var_194f;
  public static int var_1957;
  public static int var_195f;
  public static int var_1967;
  public static int var_196f;
  public static int var_1977;
  public static ac_b var_197f = null;
  static ac_b[] var_1987 = new ac_b[32];
  public static int var_198f = 90;
  public static int var_1997;
  public static int var_199f;
  public static boolean var_19a7;
  private int var_19af;
  public static int var_19b7;
  private static boolean var_19bf = true;
  public static boolean var_19c7 = false;
  public static boolean var_19cf = false;
  public static final int[] var_19d7 = {
    300, 400, 500 };
  public static final int[] var_19df = {
    150, 200, 250 };
  public static final int[] var_19e7 = {
    100, 140, 200 };
  public static final int[] var_19ef = {
    50, 40, 30 };
  public static final int[] var_19f7 = {
    80, 60, 40 };
  public static final int[] var_19ff = {
    20, 30, 30 };
  public static final int[] var_1a07 = {
    10, 20, 30 };
  private boolean var_1a0f = false;
  private int var_1a17 = 10;
  public static int var_1a1f = 0;
  static final int[] var_1a27 = {
    40, 30, 20 };
  public static ac_b var_1a2f;
  private boolean var_1a37 = false;
  public static int var_1a3f = 0;
  public static boolean var_1a47 = false;
  private ac_b var_1a4f = null;
  private int var_1a57 = 1;
  private int var_1a5f = 10;
  private int var_1a67 = 0;
  private int var_1a6f = 0;
  public static final int[] var_1a77 = {
    15, 10, 5 };
  public static final int[] var_1a7f = {
    15, 10, 5 };
  public static int var_1a87;
  public static int var_1a8f;
  public static int var_1a97;
  public static int var_1a9f;
  private static int var_1aa7 = 0;
  public static boolean var_1aaf = false;
  public static int var_1ab7;
  
  final void sub_1ad7()
  {
    this.var_166f = null;
    this.var_1677 = null;
    this.var_167f = null;
    this.var_1697 = null;
    if (this.var_16a7 != null) {
      this.var_16a7.sub_1ad7();
    }
    this.var_16a7 = null;
  }
  
  final void sub_1b2a(ac_b target)
  {
    if (this.var_169f != null)
    {
      this.var_169f.var_1637 &= ~0x100;
      this.var_169f = null;
    }
    if (target != null)
    {
      this.var_169f = target;
      target.var_1637 |= 0x100;
    }
  }
  
  final void sub_1b95(int state)
  {
    if (this.var_171f == 0)
    {
      if ((this.var_164f == 17) && (var_17af)) {
        sub_141cb();
      }
      if (state == 51) {
        var_18d7 = this.var_16d7;
      }
      if ((state == 51) && (this.var_164f == 70)) {
        this.var_16d7 += this.var_166f[3] - this.var_166f[1];
      }
      if ((this.var_164f == 5) && (state != 6) && (state != 146)) {
        return;
      }
    }
    if ((ac_d.var_29de == 8) && (((this.var_171f == 11) && ((state == 0) || (state == 43))) || ((this.var_171f == 17) && (state == 61)) || ((this.var_171f == 23) && (state == 80)) || ((this.var_171f == 32) && (state == 44)) || ((this.var_171f == 26) && (state == 2) && (this.var_164f != 2)) || ((this.var_171f == 30) && (state == 7) && (this.var_164f != 7)) || ((this.var_171f == 31) && (state == 18) && (this.var_164f != 18)))) {
      ac_d.sub_6323(0);
    }
    if (state == this.var_164f) {
      return;
    }
    if (this.var_164f != 43) {
      this.var_163f = this.var_164f;
    }
    this.var_164f = state;
    this.var_1657 = 0;
    this.var_165f = 0;
    this.var_1667 = 0;
    this.var_1637 &= ~0x40;
    this.var_1687 = true;
  }
  
  final boolean sub_1d74()
  {
    if (this.var_1657 != this.var_168f.sub_1535(this.var_164f) - 1) {
      return false;
    }
    int nrSubFrames;
    if (((nrSubFrames = this.var_168f.sub_1505(this.var_164f, this.var_1657)) != 0) && (this.var_165f != nrSubFrames - 1)) {
      return false;
    }
    return true;
  }
  
  final void sub_1deb(int dx, int dy)
  {
    if (this.var_168f == null) {
      return;
    }
    if (this.var_165f >= 0)
    {
      this.var_168f.sub_1b61(var_18b7, this.var_164f, this.var_1657, this.var_16cf, this.var_16d7, this.var_1637, dx, dy);
    }
    else if (this.var_164f >= 0)
    {
      this.var_168f.sub_1e8a(var_18b7, this.var_164f, this.var_16cf, this.var_16d7, this.var_1637);
    }
    else if (this.var_1657 >= 0)
    {
      this.var_168f.sub_1c74(var_18b7, this.var_1657, this.var_16cf, this.var_16d7, this.var_1637, dx, dy);
    }
  }
  
  final void sub_1eaf()
  {
    if ((this.var_1637 & 0x40) != 0) {
      return;
    }
    if (this.var_168f == null) {
      return;
    }
    if (this.var_165f < 0) {
      return;
    }
    int nrSubFrames;
    if ((nrSubFrames = this.var_168f.sub_1505(this.var_164f, this.var_1657)) == 0) {
      return;
    }
    this.var_165f += 1;
    this.var_1667 += 1;
    if (nrSubFrames > this.var_165f) {
      return;
    }
    this.var_165f = 0;
    this.var_1657 += 1;
    if (this.var_1657 >= this.var_168f.sub_1535(this.var_164f))
    {
      this.var_1657 = 0;
      sub_5c5c();
    }
  }
  
  public final int[] sub_1f77()
  {
    if ((this.var_171f == 37) || ((this.var_171f == 10) && ((ac_d.var_2b3e[ac_d.var_2b4e] != 3) || (this.var_164f == 21))) || (this.var_171f == 5)) {
      return this.var_166f;
    }
    if ((this.var_171f == 14) && (ac_d.var_2b3e[ac_d.var_2b4e] != 3)) {
      return this.var_166f;
    }
    this.var_1687 = false;
    if (this.var_166f == null)
    {
      this.var_166f = new int[4];
      this.var_1677 = new int[4];
      this.var_167f = new int[4];
    }
    if (this.var_168f != null)
    {
      if (this.var_165f >= 0) {
        this.var_168f.sub_165c(this.var_166f, this.var_164f, this.var_1657, 0, this.var_1637, 0, 0);
      } else if (this.var_164f >= 0) {
        this.var_168f.sub_1b24(this.var_166f, this.var_164f, this.var_1637);
      } else if (this.var_1657 >= 0) {
        this.var_168f.sub_1763(this.var_166f, this.var_1657, 0, this.var_1637, 0, 0);
      }
      if (this.var_165f >= 0) {
        this.var_168f.sub_165c(this.var_1677, this.var_164f, this.var_1657, 1, this.var_1637, 0, 0);
      } else {
        this.var_168f.sub_1763(this.var_1677, this.var_164f, 1, this.var_1637, 0, 0);
      }
      if (this.var_171f == 13)
      {
        this.var_167f[0] = (-this.var_1a5f * 12);
        this.var_167f[1] = 0;
        this.var_167f[2] = (this.var_1a5f * 12);
        this.var_167f[3] = (this.var_1a5f * 12);
      }
      else if (this.var_165f >= 0)
      {
        this.var_168f.sub_165c(this.var_167f, this.var_164f, this.var_1657, -1, this.var_1637, 0, 0);
      }
      else
      {
        this.var_168f.sub_1763(this.var_167f, this.var_164f, -1, this.var_1637, 0, 0);
      }
    }
    this.var_166f[0] += this.var_16cf;
    this.var_166f[1] += this.var_16d7;
    this.var_166f[2] += this.var_16cf;
    this.var_166f[3] += this.var_16d7;
    this.var_1677[0] += this.var_16cf;
    this.var_1677[1] += this.var_16d7;
    this.var_1677[2] += this.var_16cf;
    this.var_1677[3] += this.var_16d7;
    this.var_167f[0] += this.var_16cf;
    this.var_167f[1] += this.var_16d7;
    this.var_167f[2] += this.var_16cf;
    this.var_167f[3] += this.var_16d7;
    
    return this.var_166f;
  }
  
  // A box of zero size never overlaps anything.
  static final boolean sub_2230(int[] box1, int[] box2)
  {
    try
    {
      if (box1[0] > box2[2]) {
        return false;
      }
      if (box1[2] < box2[0]) {
        return false;
      }
      if (box1[1] > box2[3]) {
        return false;
      }
      if (box1[3] < box2[1]) {
        return false;
      }
      if ((box1[0] == box1[2]) && (box1[1] == box1[3])) {
        return false;
      }
      if ((box2[0] == box2[2]) && (box2[1] == box2[3])) {
        return false;
      }
      return true;
    }
    catch (Exception e) {}
    return false;
  }
  
  static final boolean sub_233a(int x, int y, int[] box)
  {
    if (x < box[0]) {
      return false;
    }
    if (x > box[2]) {
      return false;
    }
    if (y < box[1]) {
      return false;
    }
    if (y > box[3]) {
      return false;
    }
    return true;
  }
  
  public final boolean sub_23ae()
  {
    int dx = this.var_16cf - (ac_d.var_2a0e + 120);
    int dy = this.var_16d7 - (ac_d.var_2a16 + 148);
    if (dx < 0) {
      dx = -dx;
    }
    if (dy < 0) {
      dy = -dy;
    }
    this.var_16ff = (dx / 120 + dy / 148);
    if (this.var_16ff <= this.var_1707)
    {
      sub_1f77();
      if (this.var_171f == 14)
      {
        if (this.var_166f == null) {
          return true;
        }
        if (ac_d.var_2b3e[ac_d.var_2b4e] == 3) {
          return sub_2230(ac_d.var_2aa6, this.var_166f);
        }
        return sub_2230(ac_d.var_2d1e.var_166f, this.var_166f);
      }
      return sub_2230(ac_d.var_2aa6, this.var_167f);
    }
    return false;
  }
  
  public ac_b() {}
  
  // Bit 0x1 of the flags sets the state after aligning instead of before.
  private void sub_2516(int state, int flags)
  {
    if ((flags & 0x1) == 0)
    {
      sub_1b95(state);
      sub_1f77();
    }
    if ((flags & 0x800) != 0)
    {
      this.var_16cf = this.var_166f[0];
    }
    else if ((flags & 0x1000) != 0)
    {
      this.var_16cf = this.var_166f[2];
    }
    else if ((flags & 0x4) != 0)
    {
      int center = this.var_166f[0] + this.var_166f[2] >> 1;
      this.var_16cf += var_1817 - center;
    }
    else if ((flags & 0x8) != 0)
    {
      this.var_16cf -= this.var_16cf % 24 - 12;
    }
    if ((flags & 0x40) != 0)
    {
      this.var_16d7 = this.var_166f[1];
    }
    else if ((flags & 0x80) != 0)
    {
      this.var_16d7 = this.var_166f[3];
    }
    else if ((flags & 0x2000) != 0)
    {
      this.var_16d7 = (this.var_166f[3] / 24 * 24 - 1);
    }
    else if ((flags & 0x4000) != 0)
    {
      this.var_16d7 = ((this.var_166f[3] + 12) / 24 * 24 - 1);
    }
    else if ((flags & 0x100) != 0)
    {
      this.var_16d7 = (this.var_166f[1] / 24 * 24 - 1);
    }
    else if ((flags & 0x200) != 0)
    {
      this.var_16d7 = ((this.var_166f[1] / 24 + 1) * 24 - 1);
    }
    else if ((flags & 0x20) != 0)
    {
      int center = this.var_166f[1] + this.var_166f[3] >> 1;
      this.var_16d7 += var_181f - center;
    }
    else if ((flags & 0x400) != 0)
    {
      this.var_16d7 += this.var_16d7 - this.var_166f[1];
    }
    if ((flags & 0x10) != 0) {
      this.var_16d7 -= this.var_16d7 % 24 - 12;
    }
    if ((flags & 0x1) != 0) {
      sub_1b95(state);
    }
  }
  
  private void sub_2764(int speedY)
  {
    sub_2516(51, 32);
    this.var_16d7 += 12;
    this.var_16b7 = speedY;
    this.var_16c7 = 1536;
  }
  
  public static final boolean sub_279e()
  {
    if ((var_18cf == 0) && (!var_17a7))
    {
      var_18cf = 3;
      if (var_17cf[1] > 0)
      {
        var_17cf[1] -= var_17f7[ac_d.var_2bae];
        ac_d.sub_6323(3);
      }
      return true;
    }
    return false;
  }
  
  private void sub_27fb()
  {
    if (this.var_1647 != -1) {
      return;
    }
    if (sub_287e(var_17ff)) {
      return;
    }
    if (((var_1a9f & 0x10) != 0) && (sub_287e(var_1807))) {
      return;
    }
    if (((var_1a9f & 0x20) != 0) && (sub_287e(var_180f))) {
      return;
    }
  }
  
  // The first half of the table holds a chain of states, the second half the keys leading to the next one.
  private boolean sub_287e(int[] table)
  {
    int half = (table.length + 1) / 2;
    for (int i = 0; i < half - 1; i++) {
      if ((this.var_164f == table[i]) && (ac_d.sub_d304(table[(i + half)])))
      {
        this.var_1647 = table[(i + 1)];
        return true;
      }
    }
    return false;
  }
  
  private void sub_2904()
  {
    int[] box;
    if (((this.var_171f == 12) && (this.var_164f == 3)) || ((this.var_171f == 22) && (this.var_164f == 20))) {
      box = this.var_1677;
    } else {
      box = this.var_166f;
    }
    if ((sub_2230(ac_d.var_2d1e.var_166f, box)) && (ac_d.var_2d1e.var_164f <= 51))
    {
      if ((ac_d.var_2d1e.var_16cf <= this.var_16cf) && ((ac_d.var_2d1e.var_16af > 0) || ((ac_d.var_2d1e.var_164f == 11) && (ac_d.var_2d1e.var_16af <= 0))))
      {
        ac_d.var_2d1e.var_16cf = (this.var_16cf - (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2 - (box[2] - box[0]) / 2);
        ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16bf = 0;
        return;
      }
      if ((ac_d.var_2d1e.var_16cf > this.var_16cf) && ((ac_d.var_2d1e.var_16af < 0) || ((ac_d.var_2d1e.var_164f == 11) && (ac_d.var_2d1e.var_16af >= 0))))
      {
        ac_d.var_2d1e.var_16cf = (this.var_16cf + (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2 + (box[2] - box[0]) / 2);
        ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16bf = 0;
      }
    }
  }
  
  private boolean sub_2a8c()
  {
    int row = (this.var_166f[1] + 12) / 24;
    int col;
    int otherCol;
    if (this.var_170f)
    {
      col = (this.var_166f[0] - 6) / 24;
      otherCol = col + 1;
    }
    else
    {
      col = (this.var_166f[2] + 6) / 24;
      otherCol = col - 1;
    }
    int tile;
    if (((tile = ac_d.sub_a7db(col, row)) >= 19) && (this.var_163f != 70) && (ac_d.sub_a7db(col, row - 1) <= 0) && (ac_d.sub_a7db(otherCol, row) <= 0) && (ac_d.sub_a7db(otherCol, row - 1) <= 0) && (ac_d.sub_a7db(otherCol, row + 1) <= 0) && (ac_d.sub_a7db(otherCol, row + 2) <= 0))
    {
      this.var_16cf = (this.var_170f ? col * 24 + 24 : col * 24);
      this.var_16d7 = (row * 24 - 1);
      sub_1b95(tile == 21 ? 102 : 69);
      return true;
    }
    return false;
  }
  
  private boolean sub_2bcc()
  {
    int row = (this.var_166f[1] + 12) / 24;
    int col;
    int otherCol;
    if (this.var_170f)
    {
      col = (this.var_166f[0] - 30) / 24;
      otherCol = col + 1;
    }
    else
    {
      col = (this.var_166f[2] + 30) / 24 + 1;
      otherCol = col - 1;
    }
    int tile;
    if (((tile = ac_d.sub_a7db(col, row)) >= 19) && (ac_d.sub_a7db(col, row - 1) <= 0) && (ac_d.sub_a7db(otherCol, row) <= 0) && (ac_d.sub_a7db(otherCol, row - 1) <= 0) && (ac_d.sub_a7db(otherCol, row + 1) <= 0) && (ac_d.sub_a7db(otherCol, row + 2) <= 0))
    {
      this.var_16cf = (this.var_170f ? col * 24 + 24 : col * 24);
      this.var_16d7 = (row * 24 - 1);
      if (tile == 21)
      {
        sub_1b95(102);
      }
      else
      {
        ac_d.sub_d3e5();
        sub_1b95(70);
        this.var_1757 = 40;
        sub_6fb7(14, 13, 7, 302);
        this.var_1697.var_16d7 = (this.var_166f[1] - 40);
        this.var_1697.var_16cf = this.var_16cf;
        this.var_1697.var_170f = false;
      }
      return true;
    }
    return false;
  }
  
  private boolean sub_2d3b()
  {
    if ((this.var_16af > 0) && (var_185f == 19) && (var_183f == 0))
    {
      this.var_170f = true;
      this.var_16cf = (this.var_16cf / 24 * 24);
    }
    else if ((this.var_16af < 0) && (var_1867 == 19) && (var_183f == 0))
    {
      this.var_170f = false;
      this.var_16cf = (this.var_16cf / 24 * 24 + 24);
    }
    else
    {
      if ((this.var_16af != 0) || (var_183f != 19) || (!ac_d.sub_d2cf(33024))) {
        return false;
      }
      if (var_185f == 0) {
        this.var_170f = false;
      }
      if (var_1867 == 0) {
        this.var_170f = true;
      }
      this.var_16cf = (this.var_16cf / 24 * 24 + (this.var_170f ? 24 : 0));
    }
    this.var_16c7 = 0;
    this.var_16b7 = 0;
    this.var_16af = 0;
    sub_2516(72, 16385);
    return true;
  }
  
  // Reads the tiles around the box and returns how far the feet sink into the ground tile.
  private int sub_2e70()
  {
    sub_1f77();
    int dy = 0;
    int boxTop = this.var_166f[1];
    int boxBottom = this.var_166f[3] + 1;
    
    var_187f = false;
    var_18a7 = this.var_16b7 != 0;
    
    int tileColumn = this.var_16cf / 24;
    var_1827 = ac_d.sub_a7db(tileColumn, boxTop / 24);
    var_182f = ac_d.sub_a7db(tileColumn, boxTop / 24 + 1);
    var_183f = ac_d.sub_a7db(tileColumn, boxBottom / 24);
    var_1837 = ac_d.sub_a7db(tileColumn, boxBottom / 24 - 1);
    var_1847 = ac_d.sub_a7db(tileColumn, boxBottom / 24 + 1);
    var_185f = ac_d.sub_a7db(tileColumn - 1, boxBottom / 24);
    var_1867 = ac_d.sub_a7db(tileColumn + 1, boxBottom / 24);
    if (var_183f >= 10)
    {
      dy = boxBottom % 24;
      if ((var_1827 >= 12) && (var_182f >= 12))
      {
        var_18a7 = false;
      }
      else if (var_1837 >= 10)
      {
        dy += 24;
        var_1847 = var_183f;
        var_183f = var_1837;
        var_189f = false;
      }
      if (var_183f != 18) {
        var_187f = true;
      }
      if (((var_183f >= 14) && (var_183f <= 17)) || ((var_183f >= 24) && (var_183f <= 27)))
      {
        int halfOffset = this.var_16cf % 24 >> 1;
        if ((var_183f == 14) || (var_183f == 24))
        {
          dy -= halfOffset;
        }
        else if ((var_183f == 15) || (var_183f == 25))
        {
          dy -= halfOffset + 12;
          if (this.var_171f == 11) {
            dy--;
          }
        }
        else if ((var_183f == 16) || (var_183f == 26))
        {
          dy -= 12 - halfOffset + 12;
        }
        else if ((var_183f == 17) || (var_183f == 27))
        {
          dy -= 12 - halfOffset;
        }
        if (((var_183f >= 24) && (var_183f <= 27)) || ((var_183f >= 14) && (var_183f <= 17) && (ac_d.var_2d1e.var_164f == 33))) {
          dy -= 5;
        }
        var_189f = false;
        var_18a7 = true;
      }
      else if (var_183f == 12)
      {
        dy -= this.var_16cf % 24;
        var_189f = false;
      }
      else if (var_183f == 13)
      {
        dy -= 24 - this.var_16cf % 24;
        var_189f = false;
      }
    }
    return dy;
  }
}
