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

    public final void sub_3197(boolean world) {
        var_189f = true;
        int offset = sub_2e70();
        int left = var_166f[0] - 1;
        int right = var_166f[2] + 1;
        int top = var_166f[1];
        int bottom = var_166f[3] - 12;
        if (var_164f == 14 || var_164f == 9 || var_164f == 38 || var_164f == 40) {
            bottom -= 12;
        }
        var_188f = false;
        var_1897 = false;
        var_1887 = false;
        var_184f = 0;
        var_1857 = 0;
        if (world) {
            if (var_18a7) {
                if (var_183f >= 10) {
                    var_16d7 -= offset;
                } else if (var_1827 >= 12 && var_1827 != 23) {
                    var_1887 = true;
                    var_16d7 += 24 - (top % 24) + 1;
                }
            }
            sub_1f77();
            left = var_166f[0] - 1;
            right = var_166f[2] + 1;
            top = var_166f[1];
            bottom = var_166f[3] - 12;
        }
        int baseA = ac_d.sub_a7db(left / 24, top / 24 - 1);
        int baseB = ac_d.sub_a7db(right / 24, top / 24 - 1);
        for (int row = top / 24; row <= bottom / 24; row++) {
            int t;
            if ((t = ac_d.sub_a7db(left / 24, row)) > var_184f) {
                var_184f = t;
                if (var_184f >= 18) {
                    if (baseA >= 18) {
                        var_186f = bottom / 24 - (top / 24 - 1) + 1;
                    } else {
                        var_186f = bottom / 24 - row + 1;
                    }
                    var_188f = true;
                }
            }
            if ((t = ac_d.sub_a7db(right / 24, row)) > var_1857) {
                var_1857 = t;
                if (var_1857 >= 18) {
                    if (baseB >= 18) {
                        var_1877 = bottom / 24 - (top / 24 - 1) + 1;
                    } else {
                        var_1877 = bottom / 24 - row + 1;
                    }
                    var_1897 = true;
                }
            }
            if (var_188f || var_1897) {
                break;
            }
        }
        if (world && var_189f) {
            if (var_188f == var_1897) {
                var_1897 = false;
                var_188f = false;
            } else if (var_16af <= 0) {
                if (var_188f) {
                    var_16cf += (24 - ((left + 24) % 24)) - 1;
                    sub_2e70();
                } else {
                    var_16cf -= right % 24;
                    sub_2e70();
                }
            } else if (var_1897) {
                var_16cf -= right % 24;
                sub_2e70();
            } else {
                var_16cf += (24 - ((left + 24) % 24)) - 1;
                sub_2e70();
            }
        }
        sub_1f77();
        var_1817 = (var_166f[0] + var_166f[2]) >> 1;
        var_181f = (var_166f[1] + var_166f[3]) >> 1;
    }

    private boolean sub_3591() {
        if (var_16af < 0) {
            return var_188f;
        } else if (var_16af > 0) {
            return var_1897;
        } else {
            if (var_170f) {
                return var_188f;
            } else {
                return var_1897;
            }
        }
    }

    private boolean sub_35f3() {
        int probeX = var_16af < 0 ? var_166f[0] / 24 - 1 : var_166f[2] / 24 + 1;
        int top = var_166f[1] / 24;
        int bottom = var_166f[3] / 24;
        for (int row = top; row <= bottom; row++) {
            if (ac_d.sub_a7db(probeX, row) < 19) {
                return false;
            }
        }
        return true;
    }

    private boolean sub_36a2() {
        if (var_187f) {
            return false;
        }
        int x1 = var_166f[0] / 24;
        int x2 = var_166f[2] / 24;
        int y1 = var_166f[1] / 24;
        int y2 = var_166f[3] / 24;
        for (int row = y1; row <= y2; row++) {
            if (ac_d.sub_a7db(x1 - 1, row) != 20 || ac_d.sub_a7db(x2 + 1, row) != 20) {
                return false;
            }
        }
        return true;
    }

    private boolean sub_3764() {
        int x1 = var_166f[0];
        int x2 = var_166f[2];
        int y1 = var_166f[1] % 336 + 336;
        int y2 = var_166f[3] % 336 + 336;
        var_184f = ac_d.sub_a7db(x1 / 24, y1 / 24);
        var_1857 = ac_d.sub_a7db(x2 / 24, y1 / 24);
        var_185f = ac_d.sub_a7db(x1 / 24, y2 / 24);
        var_1867 = ac_d.sub_a7db(x2 / 24, y2 / 24);
        var_1897 = false;
        var_188f = false;
        if (var_184f < 10 && var_185f < 10 && var_1857 < 10 && var_1867 < 10) {
            sub_1f77();
            return false;
        } else {
            if (ac_d.var_2ad6 < var_16cf) {
                var_1897 = true;
                var_16cf -= x2 % 24 + 1;
            } else {
                var_188f = true;
                var_16cf += 24 - ((x1 + 24) % 24);
            }
            sub_1f77();
            return true;
        }
    }

    private int sub_388e() {
        int dx = ac_d.var_2d1e.var_16cf - var_16cf;
        int dy = ac_d.var_2d1e.var_16d7 - var_16d7;
        if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
            return 6;
        }
        if (dy <= -30 && dy >= -60) {
            int lo = var_170f ? -20 : 0;
            int hi = var_170f ? 0 : 20;
            if (dx >= lo && dx <= hi) {
                return 7;
            }
        }
        if (ac_d.var_2d1e.var_164f == 4 || ac_d.var_2d1e.var_164f == 146 || ac_d.var_2d1e.var_164f == 5) {
            return 0;
        }
        if (var_173f != 0 && sub_4875(ac_d.var_2d1e)) {
            return 0;
        }
        if (dy >= -50 && dy <= 144) {
            if (var_170f == dx <= 0) {
                if (dx < 0) {
                    dx = -dx;
                }
                if (dy < 0) {
                    dy = -dy;
                }
                if (dy <= 15) {
                    if (dx <= 70) {
                        return 5;
                    }
                    if (var_1737 == 3) {
                        return 4;
                    }
                }
                if (dx <= 120) {
                    return 2;
                }
                if (dx <= 180) {
                    return 1;
                }
            }
        }
        return 0;
    }

    private boolean sub_3a5f(ac_b other) {
        if (!sub_4875(other) && (!var_19c7 || !var_19cf) && ac_d.var_2d1e.var_164f != 4 && ac_d.var_2d1e.var_164f != 146 && ac_d.var_2d1e.var_164f != 5 && sub_23ae()) {
            int ax = Math.abs(var_16cf - other.var_16cf);
            if ((sub_477e(other) && ax < 180 || sub_2230(other.var_166f, var_166f)) && var_1737 == 0) {
                if (!sub_142fe(ac_d.var_2d1e)) {
                    var_170f = !var_170f;
                }
                if (var_19cf) {
                    var_19c7 = false;
                    ac_d.sub_3525(13);
                    ac_d.var_2bbe = 0;
                }
                var_1737 = 1;
                if (var_171f == 11) {
                    if (var_164f >= 38) {
                        sub_1b95(39);
                    } else {
                        sub_1b95(5);
                    }
                }
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    private boolean sub_3be5() {
        if (ac_d.var_2d1e.var_1677[0] != ac_d.var_2d1e.var_1677[2] && sub_2230(var_166f, ac_d.var_2d1e.var_1677)) {
            if (sub_750f()) {
                if (var_164f < 38) {
                    ac_d.var_2d1e.sub_6433(17, 0, 0, this);
                    if (var_164f != 16) {
                        sub_1b95(16);
                    }
                }
            }
        }
        return false;
    }

    private boolean sub_3c5e() {
        if (!sub_750f()) {
            return false;
        } else if (ac_d.var_2d1e.var_1677[0] != ac_d.var_2d1e.var_1677[2] && sub_2230(var_166f, ac_d.var_2d1e.var_1677)) {
            if (ac_d.var_2d1e.var_164f != 79 && ac_d.var_2d1e.var_164f != 164 && ac_d.var_2d1e.var_164f != 167) {
                if (var_171f == 11 && var_164f >= 38) {
                    var_1747 -= 0;
                } else {
                    var_1747 -= var_19ef[ac_d.var_2bae];
                }
            } else {
                var_1747 -= var_19f7[ac_d.var_2bae];
            }
            if (var_1747 > 0) {
                if (var_171f == 11 && var_164f != 48) {
                    var_1697 = null;
                }
                if (var_171f == 11) {
                    if (var_164f >= 38) {
                        if (ac_d.var_2d1e.var_164f != 120 && ac_d.var_2d1e.var_164f != 119) {
                            sub_1b95(44);
                        } else {
                            return false;
                        }
                    } else if (var_1747 <= var_19d7[ac_d.var_2bae] >> 1) {
                        var_16ef = true;
                        if (ac_d.sub_a9b1(0, 100) < var_19ff[ac_d.var_2bae]) {
                            var_1747 += var_19ef[ac_d.var_2bae];
                            sub_1b95(17);
                        } else {
                            sub_1b95(6);
                            ac_d.sub_daef(14);
                        }
                    } else if (ac_d.sub_a9b1(0, 100) < var_1a07[ac_d.var_2bae]) {
                        var_1747 += var_19ef[ac_d.var_2bae];
                        sub_1b95(17);
                    } else {
                        sub_1b95(6);
                        ac_d.sub_daef(14);
                    }
                } else if (var_171f == 17) {
                    if (var_164f == 59) {
                        return false;
                    }
                    if (ac_d.var_2d1e.var_164f == 79 || ac_d.var_2d1e.var_164f == 164 || ac_d.var_2d1e.var_164f == 167) {
                        ac_d.var_2d1e.var_16cf = var_16cf + (var_170f ? -45 : 45);
                        ac_d.var_2d1e.var_16d7 = var_16d7;
                    }
                    sub_1b95(59);
                    ac_d.sub_daef(14);
                } else if (var_171f == 32) {
                    if (var_164f == 42) {
                        return false;
                    }
                    if (ac_d.var_2d1e.var_164f == 79 || ac_d.var_2d1e.var_164f == 164 || ac_d.var_2d1e.var_164f == 167) {
                        ac_d.var_2d1e.var_16cf = var_16cf + (var_170f ? -45 : 45);
                        ac_d.var_2d1e.var_16d7 = var_16d7;
                    }
                    sub_1b95(42);
                    ac_d.sub_daef(14);
                    sub_107cf(14, var_170f, var_16cf, var_16d7);
                } else if (var_171f == 23) {
                    if (ac_d.var_2d1e.var_164f == 79 || ac_d.var_2d1e.var_164f == 164 || ac_d.var_2d1e.var_164f == 167) {
                        ac_d.var_2d1e.var_16cf = var_16cf + (var_170f ? -45 : 45);
                        ac_d.var_2d1e.var_16d7 = var_16d7;
                    }
                    ac_d.sub_daef(14);
                    sub_1b95(74);
                } else if (var_171f == 21) {
                    if (var_1777 == 0) {
                        if (var_1787 - var_1747 > var_19ef[ac_d.var_2bae] * 4 || var_1747 < 90) {
                            if (var_1747 < 90) {
                                var_1747 = 89;
                            }
                            ac_d.var_2d1e.sub_1b95(10);
                            if (var_164f != 2) {
                                sub_1b95(2);
                            }
                            return true;
                        }
                        ac_d.sub_daef(14);
                        sub_1b95(3);
                    } else if (var_1787 - var_1747 > var_19ef[ac_d.var_2bae] * 4) {
                        var_170f = !var_170f;
                        sub_1b95(25);
                    } else {
                        ac_d.sub_daef(14);
                        sub_1b95(26);
                    }
                }
            } else if (var_171f == 11) {
                var_1697 = null;
                sub_1b95(21);
                ac_d.sub_daef(14);
                ac_d.var_2d1e.sub_6433(6, 77, ac_d.var_2d1e.var_170f ? var_16cf + 20 : var_16cf - 20, this);
            } else if (var_171f == 17) {
                sub_1b95(60);
                ac_d.sub_daef(14);
                ac_d.var_2d1e.sub_6433(6, 77, ac_d.var_2d1e.var_170f ? var_16cf + 20 : var_16cf - 20, this);
            } else if (var_171f == 23) {
                sub_1b95(79);
                ac_d.sub_daef(14);
            } else if (var_171f == 32) {
                sub_1b95(43);
                ac_d.sub_daef(14);
                ac_d.var_2d1e.sub_6433(6, 77, ac_d.var_2d1e.var_170f ? var_16cf + 20 : var_16cf - 20, this);
            } else if (var_171f == 21) {
                if (var_1777 == 0) {
                    sub_1b95(16);
                    ac_d.sub_daef(14);
                    ac_d.var_2d1e.sub_6433(6, 77, ac_d.var_2d1e.var_170f ? var_16cf + 20 : var_16cf - 20, this);
                    sub_21dd5(1);
                } else {
                    ac_d.sub_daef(14);
                    sub_1b95(27);
                }
            }
            ac_d.var_2d1e.sub_5c5c();
            if (ac_d.var_2d1e.var_164f != 79 && ac_d.var_2d1e.var_164f != 164 && ac_d.var_2d1e.var_164f != 167) {
                if (ac_d.var_2d1e.var_164f != 78 && ac_d.var_2d1e.var_164f != 163 && ac_d.var_2d1e.var_164f != 166) {
                    ac_d.var_2d1e.sub_5c23(2);
                } else {
                    ac_d.var_2d1e.sub_5c23(3);
                }
            } else {
                ac_d.var_2d1e.sub_5c23(3);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean sub_43af() {
        int dx = ac_d.var_2d1e.var_16cf - var_16cf;
        int dy = ac_d.var_2d1e.var_16d7 - var_16d7;
        int distX = dx < 0 ? -dx : dx;
        int distY = dy < 0 ? -dy : dy;
        int mode = -1;
        if (var_19c7 && var_19cf) {
            return false;
        }
        if (ac_d.var_2d1e.var_164f != 4 && ac_d.var_2d1e.var_164f != 146 && ac_d.var_2d1e.var_164f != 5) {
            if (ac_d.sub_d304(65568) && distX < 50 && distY < 20
                    && (ac_d.var_2d1e.var_164f < 119 || ac_d.var_2d1e.var_164f > 121)) {
                if (sub_14360(ac_d.var_2d1e, this) && var_164f < 38) {
                    var_1697 = null;
                    mode = 21;
                    ac_d.var_2d1e.sub_6433(6, 57, dx < 0 ? var_16cf - 20 : var_16cf + 20, this);
                } else if (ac_d.var_2d1e.sub_142fe(this) && var_164f < 38) {
                    var_1697 = null;
                    mode = 21;
                    ac_d.var_2d1e.sub_6433(6, 57, dx < 0 ? var_16cf - 20 : var_16cf + 20, this);
                }
            } else if (var_164f == 48 && ac_d.var_2d1e.var_164f == 119 && ac_d.sub_d304(327712)) {
                sub_707f();
                var_1747 -= 200;
                ac_d.var_2d1e.sub_5c5c();
                if (var_1747 > 0) {
                    mode = 50;
                    ac_d.var_2d1e.sub_6433(6, 120, ac_d.var_2d1e.var_16cf, this);
                } else {
                    mode = 49;
                    ac_d.var_2d1e.sub_6433(6, 120, ac_d.var_2d1e.var_16cf, this);
                }
            } else if (var_173f == 6 && ac_d.var_2d1e.var_164f == 110 && ac_d.sub_d304(65568)) {
                var_1737 = 2;
                var_1747 = 0;
                ac_d.var_2d1e.sub_707f();
                mode = 20;
                ac_d.var_2d1e.sub_6433(6, 111, var_16cf, this);
            }
            if (mode == -1) {
                return false;
            } else {
                var_16af = 0;
                if (var_171f == 7) {
                    if (var_164f >= 25) {
                        sub_1b95(27);
                        ac_d.sub_daef(14);
                    } else {
                        sub_1b95(22);
                        ac_d.sub_daef(14);
                    }
                } else if (var_171f == 11) {
                    sub_1b95(mode);
                    ac_d.sub_daef(14);
                } else if (var_171f == 17) {
                    sub_1b95(59);
                    ac_d.sub_daef(14);
                }
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean sub_4731() {
        return sub_477e(ac_d.var_2d1e) && !sub_4875(ac_d.var_2d1e) && ac_d.var_2d1e.var_164f != 4 ? true : false;
    }

    private boolean sub_477e(ac_b other) {
        int up = 0;
        int down = 0;
        int forward = 0;
        int back = 0;
        switch (var_171f) {
            case 1:
                forward = 140;
                up = -32;
                down = 32;
                break;
            case 11:
                if (Math.abs(var_16d7 - other.var_16d7) / 24 > 1) {
                    return false;
                }
                // falls through to the same range as case 32
            case 32:
                forward = 180;
                up = -50;
                down = 144;
                break;
            case 17:
                forward = 180;
                up = -144;
                down = 72;
                break;
        }
        return sub_4a67(other, back, up, forward, down);
    }

    // Walks the tile line between both box centers and reports any wall tile on the way.
    private boolean sub_4875(ac_b other) {
        int ax = (var_166f[2] + var_166f[0]) >> 1;
        int ay = (var_166f[3] + var_166f[1]) >> 1;
        int bx = (other.var_166f[2] + other.var_166f[0]) >> 1;
        int by = (other.var_166f[3] + other.var_166f[1]) >> 1;
        int x0 = ax / 24;
        int x1 = bx / 24;
        int y0 = ay / 24;
        int y1 = by / 24;
        int dx = x1 - x0;
        int dy = y1 - y0;
        int sx, sy;
        if (dx < 0) {
            dx = -dx;
            sx = -1;
        } else {
            sx = 1;
        }
        if (dy < 0) {
            dy = -dy;
            sy = -1;
        } else {
            sy = 1;
        }
        if (dx > dy) {
            int err = dx >> 1;
            while (x0 != x1) {
                if (ac_d.sub_a7db(x0, y0) >= 12) {
                    return true;
                }
                x0 += sx;
                err += dy;
                if (err > dx) {
                    y0 += sy;
                    err -= dx;
                }
            }
        } else {
            int err = dy >> 1;
            while (y0 != y1) {
                if (ac_d.sub_a7db(x0, y0) >= 12) {
                    return true;
                }
                y0 += sy;
                err += dx;
                if (err > dy) {
                    x0 += sx;
                    err -= dy;
                }
            }
        }
        return false;
    }

    // Tests whether the other unit's center lies in a box placed in front of this unit.
    private boolean sub_4a67(ac_b other, int back, int up, int forward, int down) {
        int bx = (other.var_166f[2] + other.var_166f[0]) >> 1;
        int by = (other.var_166f[3] + other.var_166f[1]) >> 1;
        int ax = (var_166f[2] + var_166f[0]) >> 1;
        int ay = (var_166f[3] + var_166f[1]) >> 1;
        int min, max;
        if (!var_170f) {
            min = back;
            max = forward;
        } else {
            min = -forward;
            max = -back;
        }
        var_17c7[0] = ax + min;
        var_17c7[1] = ay + up;
        var_17c7[2] = ax + max;
        var_17c7[3] = ay + down;
        return sub_233a(bx, by, var_17c7);
    }

    public static final void sub_4b43() {
        var_17af = false;
        var_17b7 = 1;
        var_17df = null;
        var_17d7 = null;
        var_17e7 = null;
        var_17cf = null;
        var_17ef = null;
        var_197f = null;
        var_194f = 0;
        var_1957 = 0;
        var_18cf = 0;
        var_19c7 = false;
        var_19cf = false;
        ac_d.var_2d1e = null;
        ac_d.var_2d26 = null;
        ac_d.var_2d2e = null;
        ac_d.var_2d36 = null;
        var_17bf = false;
        for (int i = 0; i < 32; i++) {
            var_1987[i] = null;
        }
        var_1aa7 = 0;
        var_19b7 = 0;
        var_1a1f = 0;
    }

    public ac_b(short[] action) {
        var_1717 = action[1];
        var_16cf = action[2];
        var_16d7 = action[3];
        // positions kept in 8-bit fixed point
        var_1627 = var_16cf << 8;
        var_162f = var_16d7 << 8;
        var_171f = action[0];
        var_170f = (action[6] & 1) != 0;
        var_1637 = action[6];
        if (var_18af[var_171f] != -1) {
            var_168f = ac_d.sub_ac5c(var_18af[var_171f]);
        }
        if (var_171f == 11) {
            if (action[5] >= 71) {
                var_171f = 23;
            } else if (action[5] >= 58) {
                var_171f = 17;
            }
        }
        if (var_171f == 21 && action[5] >= 39) {
            var_171f = 32;
        }
        if (var_171f == 26) {
            if (action[5] >= 13) {
                var_171f = 31;
            } else if (action[5] >= 5) {
                var_171f = 30;
            }
        }
        if (var_171f == 33 && action[5] >= 20) {
            var_171f = 7;
        }
        switch (var_171f) {
            case 0:
                var_172f = 101;
                var_17cf = new int[2];
                var_17cf[1] = ac_d.var_2c1e;
                var_1737 = 2;
                var_1747 = 3;
                break;
            case 1:
                var_172f = 101;
                var_1767 = var_16cf - action[7];
                var_176f = var_16cf + action[8];
                var_177f = action[9];
                var_1787 = action[10];
                var_1777 = action[11];
                if (var_1777 < 0) {
                    var_1777 = 0;
                }
                if (var_1777 > 2) {
                    var_1777 = 2;
                }
                var_1757 = 0;
                break;
            case 2:
                var_172f = 300;
                var_1637 |= 0x80;
                break;
            case 3:
                if (action[5] == 26) {
                    var_172f = 102;
                } else {
                    var_172f = 1;
                }
                if (action[5] == 17) {
                    var_1767 = var_16cf - action[7];
                    var_176f = var_16cf + action[8];
                } else {
                    var_1767 = action[7];
                    var_1777 = action[8];
                }
                if (action[5] == 0 || action[5] == 15 || action[5] == 33) {
                    var_172f = 2;
                }
                var_1707 = 2;
                var_177f = action[9];
                var_1797 = action[10];
                break;
            case 4:
                var_172f = 0;
                if (action[5] == 23 || action[5] == 43) {
                    var_172f = 20;
                }
                if (action[5] == 50) {
                    var_1637 |= 0x10;
                }
                var_1767 = action[4];
                var_1777 = action[5];
                var_177f = action[7];
                var_1787 = action[8];
                var_176f = action[9];
                var_179f = action[10];
                var_1707 = 2;
                break;
            case 5:
                var_172f = 300;
                var_1777 = action[4];
                var_177f = action[7];
                var_1787 = action[8];
                var_178f = action[9];
                var_1767 = action[10];
                var_176f = action[11];
                var_1637 |= 0x80;
                break;
            case 6:
                var_172f = 100;
                break;
            case 7:
                ac_d.var_2d26 = this;
                var_1767 = action[7];
                var_176f = action[8];
                var_177f = action[9];
                var_172f = 100;
                break;
            case 9:
                var_172f = 99;
                var_1797 = action[7];
                break;
            case 10:
                var_172f = 0;
                var_177f = action[11];
                var_1797 = action[12];
                var_179f = action[13];
                var_178f = action[14];
                var_1727 = action[15];
                break;
            case 11:
                var_172f = 100;
                var_177f = action[2];
                var_178f = 1;
                if (action[4] == 1) {
                    var_178f = 0;
                }
                var_1747 = var_19d7[ac_d.var_2bae];
                var_1767 = action[7];
                var_176f = action[8];
                var_1797 = action[9];
                var_179f = action[10];
                var_1787 = action[11];
                if (action[5] == 33) {
                    var_1637 |= 0x10;
                }
                break;
            case 12:
                var_172f = 0;
                if (action[5] == 1) {
                    var_1637 |= 0x10;
                }
                var_177f = action[7];
                var_1777 = action[8];
                break;
            case 13:
                var_172f = 99;
                var_178f = 0;
                if (action[4] == 1) {
                    var_178f = 1;
                } else if (action[4] == 2) {
                    var_178f = 2;
                }
                var_1a5f = action[7];
                break;
            case 14:
                var_172f = 302;
                var_1767 = action[7];
                var_1777 = action[8];
                break;
            case 15:
                var_172f = 301;
                break;
            case 16:
                var_172f = 200;
                if (action[5] == 1) {
                    var_1637 |= 0x90;
                    ac_d.var_2d36 = this;
                }
                break;
            case 17:
                var_178f = action[4];
                var_172f = 100;
                var_1747 = var_19d7[ac_d.var_2bae];
                break;
            case 18:
                var_172f = -1;
                break;
            case 19:
                if ((action[6] & 0x20) != 0) {
                    var_1637 |= 0xa0;
                }
                if (action[5] == 5) {
                    var_16af = 2048;
                }
                var_172f = 200;
                break;
            case 20:
                var_172f = 300;
                break;
            case 21:
                var_172f = 102;
                var_1747 = 900;
                var_1777 = action[7];
                var_177f = action[8];
                var_1787 = var_1747;
                break;
            case 22:
                var_1767 = action[7];
                var_176f = action[8];
                var_177f = action[9];
                var_172f = 1;
                if (action[5] != 28 && action[5] != 4 && action[5] != 18) {
                    break;
                }
                if (action[5] == 28) {
                    var_172f = 2;
                }
                var_1637 |= 0x10;
                break;
            case 23:
                var_172f = 100;
                var_1747 = var_19e7[ac_d.var_2bae];
                if (action[5] == 81) {
                    var_172f = -1;
                }
                break;
            case 24:
                var_172f = 99;
                break;
            case 25:
                var_172f = 101;
                var_17cf = new int[2];
                var_17cf[1] = 90;
                var_1737 = 2;
                var_1747 = 3;
                var_16b7 = -2560;
                action[0] = 24;
                var_16a7 = new ac_b(action);
                break;
            case 26:
                var_172f = 100;
                var_1727 = action[4];
                action[0] = 24;
                var_16a7 = new ac_b(action);
                var_178f = action[7];
                var_1777 = action[8];
                var_177f = action[9];
                var_1747 = 100;
                var_1767 = action[10];
                var_176f = action[11];
                var_179f = action[12];
                var_1787 = action[13];
                var_1797 = action[14];
                break;
            case 27:
                var_1757 = 0;
                var_172f = 0;
                var_1777 = var_16d7 + action[4] * 24;
                var_1767 = var_16d7;
                var_176f = action[7];
                var_177f = action[8];
                if (action[5] != 0 && action[5] != 3) {
                    break;
                }
                var_1637 |= 0x20;
                break;
            case 28:
                var_172f = 100;
                var_1727 = action[4];
                var_178f = action[7];
                var_1777 = action[8];
                var_177f = action[9];
                break;
            case 29:
                var_172f = 300;
                var_1727 = action[4];
                var_178f = action[7];
                break;
            case 30:
                var_172f = 100;
                var_1727 = action[4];
                action[0] = 24;
                var_16a7 = new ac_b(action);
                var_178f = action[7];
                var_1777 = action[8];
                var_177f = action[9];
                var_1747 = 100;
                var_1767 = action[10];
                var_176f = action[11];
                break;
            case 31:
                var_172f = 100;
                var_1727 = action[4];
                action[0] = 24;
                var_16a7 = new ac_b(action);
                var_178f = action[7];
                var_1777 = action[8];
                var_177f = action[9];
                var_1747 = 400;
                var_1767 = action[10];
                var_176f = action[11];
                var_179f = action[12];
                var_1787 = action[13];
                var_1797 = action[14];
                break;
            case 32:
                var_172f = 100;
                var_1747 = var_19df[ac_d.var_2bae];
                break;
            case 33:
                var_172f = 102;
                var_1747 = 900;
                var_177f = var_1747;
                var_1787 = 0;
                break;
            case 34:
                var_1727 = action[4];
                var_172f = 100;
                var_1747 = 400;
                action[0] = 24;
                var_16a7 = new ac_b(action);
                var_1797 = action[7];
                var_178f = action[8];
                if (ac_d.var_2d26 == null) {
                    ac_d.var_2d26 = this;
                }
                break;
            case 36:
                var_172f = 300;
                var_1797 = action[7];
                var_1637 |= 0x80;
                break;
            case 37:
                var_177f = action[13];
                var_1787 = action[14];
                var_1637 |= 0x10;
                break;
            default:
                break;
        }
        if (var_171f == 24) {
            sub_1b95(0);
        } else if (var_171f != 37) {
            if (var_171f == 27 && (var_1637 & 0x40) != 0) {
                sub_1b95(action[5]);
                var_1637 |= 0x40;
            } else {
                sub_1b95(action[5]);
            }
        }
        if (var_171f != 0 && var_171f != 1) {
            if (var_171f != 14 && var_171f != 37 && var_171f != 10) {
                if (var_171f == 5) {
                    var_166f = new int[4];
                    var_1677 = new int[4];
                    var_167f = new int[4];
                    var_166f[0] = var_16cf;
                    var_166f[1] = var_16d7;
                    var_166f[2] = var_166f[0] + action[12];
                    var_166f[3] = var_166f[1] + action[13];
                    return;
                }
                sub_1f77();
            } else {
                var_166f = new int[4];
                var_1677 = new int[4];
                var_167f = new int[4];
                var_166f[0] = action[7] + var_16cf;
                var_166f[1] = action[8] + var_16d7;
                var_166f[2] = var_166f[0] + action[9];
                var_166f[3] = var_166f[1] + action[10];
                if (var_171f == 37) {
                    var_1677[0] = var_16cf;
                    var_1677[1] = var_16d7;
                    var_1677[2] = var_1677[0] + action[11];
                    var_1677[3] = var_1677[1] + action[12];
                    return;
                }
            }
            return;
        }
        sub_5998();
    }

    // Steps down one 24-pixel row at a time until var_187f is set.
    private void sub_5998() {
        while (true) {
            var_16b7 = 1;
            sub_3197(true);
            var_16b7 = 0;
            if (var_187f) {
                return;
            }
            var_16d7 += 24;
        }
    }

    public final void sub_59f0(short[] action) {
        if (var_171f == 1) {
            if (var_16d7 < action[3]) {
                var_172f = 200;
            }
            var_16d7 = action[3];
            return;
        }
        if (var_171f == 27 && var_164f != 1 && var_164f != 2 && var_164f != 4 && (var_1637 & 0x40) == 0) {
            if (var_16b7 == 0) {
                if (var_1777 < var_16d7) {
                    var_166f[1] = var_1777;
                    var_166f[3] = var_16d7;
                    sub_1f9e8(var_166f, true);
                } else {
                    sub_1f9e8(var_166f, false);
                }
            }
            var_16b7 = 1792;
            if (var_1777 < var_16d7) {
                var_16b7 = -var_16b7;
                return;
            }
            return;
        }
        if (var_171f == 4 && (var_164f == 59 || var_164f == 60 || var_164f == 61)) {
            sub_1f9e8(var_1677, false);
            return;
        }
        if (var_171f == 3 && var_164f == 30) {
            sub_1f9e8(var_166f, false);
        }
    }

    final void sub_5b5d(int opcode, int value) {
        switch (opcode) {
            case 0:
                if (value != 0) {
                    var_172f += value;
                    return;
                }
                return;
            case 1:
                if (value == 1) {
                    var_1637 &= ~0x20;
                    return;
                }
                if (value == 0) {
                    var_1637 |= 0x20;
                    return;
                } else {
                    if (value == 2) {
                        var_1637 |= 0x10;
                        return;
                    }
                    return;
                }
            case 2:
                ac_d.sub_9b2b(this);
                return;
            default:
                return;
        }
    }

    public final void sub_5c23(int ticks) {
        if (this.var_18bf >= 0) {
            this.var_18bf = ticks;
        }
    }

    public final void sub_5c5c() {
        var_18bf = 0;
    }

    public final boolean sub_5c7c() {
        if ((var_1637 & 0x10) == 0 || sub_23ae()) {
            if (var_171f == 13) {
                sub_1f1a8(var_18b7);
            } else {
                if (ac_d.var_2b3e[ac_d.var_2b4e] == 3 && var_171f == 25) {
                    if (var_18c7) {
                        var_168f.var_926 = 1;
                    } else {
                        var_168f.var_926 = 0;
                    }
                }
                if (ac_d.var_2b3e[ac_d.var_2b4e] == 3 && var_171f == 26) {
                    if (var_18c7) {
                        var_168f.var_926 = 1;
                    } else {
                        var_168f.var_926 = 0;
                    }
                }
                if (ac_d.var_2b3e[ac_d.var_2b4e] == 3 && var_171f == 34) {
                    if (var_18c7) {
                        var_168f.var_926 = 1;
                    } else {
                        var_168f.var_926 = 0;
                    }
                }
                if (ac_d.var_2b3e[ac_d.var_2b4e] == 3 && var_171f == 24) {
                    if (this == ac_d.var_2d1e.var_16a7) {
                        var_168f.var_926 = 0;
                    } else {
                        var_168f.var_926 = 1;
                    }
                }
                if (var_171f == 1) {
                    var_168f.var_926 = var_1777;
                }
                if (var_171f == 11) {
                    if (var_18c7) {
                        var_168f.var_926 = var_179f + 3;
                    } else {
                        var_168f.var_926 = var_179f;
                    }
                }
                if (var_171f == 23) {
                    if (var_18c7) {
                        var_168f.var_926 = 5;
                    } else {
                        var_168f.var_926 = 2;
                    }
                }
                if (var_171f == 8) {
                    if (this == ac_d.var_2d1e.var_1697 && var_164f == 14) {
                        var_168f.var_926 = 1;
                    } else {
                        var_168f.var_926 = 0;
                    }
                }
                if (var_171f == 21) {
                    if (var_18c7) {
                        var_168f.var_926 = 1;
                    } else {
                        var_168f.var_926 = 0;
                    }
                }
                if (var_171f == 33) {
                    if (var_18c7) {
                        var_168f.var_926 = 1;
                    } else {
                        var_168f.var_926 = 0;
                    }
                }
                if (var_171f == 7) {
                    if (var_18c7) {
                        var_168f.var_926 = 3;
                    } else {
                        var_168f.var_926 = 2;
                    }
                }
                if (var_171f == 19) {
                    if (var_18c7) {
                        var_168f.var_926 = 1;
                    } else {
                        var_168f.var_926 = 0;
                    }
                }
                if (var_171f == 4) {
                    if (var_18c7) {
                        var_168f.var_926 = 1;
                    } else {
                        var_168f.var_926 = 0;
                    }
                }
                if (var_171f == 39) {
                    if (var_18c7) {
                        var_168f.var_926 = 1;
                    } else {
                        var_168f.var_926 = 0;
                    }
                }
                if ((var_1637 & 0x80) == 0) {
                    if (var_171f == 39 && var_164f == 0) {
                        ac_d.sub_dcf9(0, 64, 240, 80);
                    }
                    if (var_171f == 0 && var_164f == 118) {
                        sub_bdea(var_18b7);
                    } else {
                        sub_1deb(ac_d.var_2a0e, ac_d.var_2a16);
                    }
                }
            }
            if (var_171f == 0 && var_164f == 108 && ac_d.var_301e != 16) {
                sub_1ff21(var_18b7, ac_d.var_29a6[15], 2, var_195f, var_1967, var_196f, var_1977);
                ac_d.var_29a6[15]
                        .sub_1b61(var_18b7, 2, ac_d.var_29ee % 4 >> 1, (var_196f >> 8) - ac_d.var_2a0e,
                        (var_1977 >> 8) - ac_d.var_2a16, 0, 0, 0);
            } else if (var_171f == 0 && (var_194f != 0 || var_1957 != 0)
                    && (var_164f == 114 || var_164f == 115 || var_164f == 116 || var_164f == 117 || var_164f == 118)) {
                sub_1f77();
                sub_1ff21(var_18b7, ac_d.var_29a6[15], 15, var_1677[0] + var_1677[2] << 7,
                        var_1677[1] + var_1677[3] << 7, var_194f, var_1957);
            } else if (var_171f == 21 && (var_164f == 19 || var_164f == 20 || var_164f == 22)) {
                sub_1f77();
                ac_d.var_2d1e.sub_1f77();
                sub_1ff21(var_18b7, ac_d.var_29a6[15], 15, var_1677[0] + var_1677[2] << 7,
                        var_1677[1] + var_1677[3] << 7, ac_d.var_2d1e.var_1677[0] + ac_d.var_2d1e.var_1677[2] << 7,
                        ac_d.var_2d1e.var_1677[1] + ac_d.var_2d1e.var_1677[3] << 7);
            } else if (var_171f == 0 && var_169f != null && (var_164f == 122 || var_164f == 152)) {
                sub_1f77();
                sub_1ff21(var_18b7, ac_d.var_29a6[15], 15, var_1677[0] + var_1677[2] << 7,
                        var_1677[1] + var_1677[3] << 7, var_169f.var_166f[0] + var_169f.var_166f[2] << 7,
                        var_169f.var_166f[1] + var_169f.var_166f[3] << 7);
            } else if (var_171f == 16 && var_164f == 7) {
                int i = var_198f <= 90 ? -var_198f : 180 - var_198f;
                if (ac_d.var_2d1e.var_170f) {
                    i = -i;
                }
                sub_1ff21(var_18b7, ac_d.var_29a6[12], (i + 90 + 11) / 22 + 11, var_195f, var_1967, var_16cf << 8,
                        var_16d7 << 8);
            } else if (var_171f == 21 && (var_164f == 5 || var_164f == 6 || var_164f == 7 || var_164f == 9)) {
                sub_1f77();
                sub_1ff21(var_18b7, ac_d.var_29a6[15], 15, var_1677[0] + var_1677[2] << 7,
                        var_1677[1] + var_1677[3] << 7, var_169f.var_166f[0] + var_169f.var_166f[2] << 7,
                        var_169f.var_166f[1] + var_169f.var_166f[3] << 7);
            }
        }
        if (var_171f == 0 && var_164f == 108) {
            var_1657 = (var_198f - 30 + 10) / 20;
            return true;
        }
        if (var_17af && ac_d.var_29ee % var_17b7 != 0) {
            return true;
        }
        if (!ac_d.var_2b66 || var_168f == ac_d.var_29a6[18]) {
            if (var_18bf > 0) {
                var_18bf--;
                if (var_18bf == 0) {
                    var_18bf--;
                    return true;
                }
                return true;
            }
            sub_1eaf();
            return true;
        }
        return true;
    }

    public final void sub_6433(int eventId, int param1, int param2, ac_b source) {
        if (eventId == 4 && ac_b.sub_75bf(ac_d.var_2d1e.var_164f)) {
            eventId = 18;
            this.var_16af = 0;
        }
        switch (eventId) {
            case 4: {
                int polarity;
                if (ac_d.var_2d1e.var_164f == 5 || ac_d.var_2d1e.var_164f == 6 || ac_d.var_2d1e.var_164f == 58 || ac_d.var_2d1e.var_164f == 133) {
                    return;
                }
                if (ac_d.var_2d1e.var_164f == 45 || ac_d.var_2d1e.var_164f == 46 || ac_d.var_2d1e.var_164f == 47) {
                    ac_b.var_17cf[1] -= 2;
                }
                if (this.var_164f != 11) {
                    if (sub_279e()) {
                        ac_b.var_17df = null;
                        ac_d.var_2d1e.var_1747 = 3;
                        if (ac_d.var_2d1e.var_164f == 52 || ac_d.var_2d1e.var_164f == 53 || ac_d.var_2d1e.var_164f == 54 || ac_d.var_2d1e.var_164f == 55 || ac_d.var_2d1e.var_164f == 56 || ac_d.var_2d1e.var_164f == 80 || ac_d.var_2d1e.var_164f == 81) {
                            this.sub_1b95(82);
                        } else {
                            int speed = 3072;
                            if (ac_d.var_2d1e.var_164f == 45 || ac_d.var_2d1e.var_164f == 46 || ac_d.var_2d1e.var_164f == 47) {
                                this.sub_1b95(48);
                                this.var_170f = source.var_16cf < this.var_16cf;
                                if (this.var_170f) {
                                    speed = 3072;
                                } else {
                                    speed = -speed;
                                }
                                this.var_16af = speed;
                                if (this.sub_3591()) {
                                    this.var_16af = 0;
                                }
                            } else {
                                this.sub_1b95(11);
                                this.sub_107cf(14, this.var_170f, this.var_16cf, this.var_16d7);
                                if (source.var_171f == 11 || source.var_171f == 17 || source.var_171f == 23 || source.var_171f == 32 || source.var_171f == 7 || source.var_171f == 21 || source.var_171f == 33) {
                                    polarity = source.var_16cf < this.var_16cf ? 1 : 0;
                                    this.var_170f = polarity != 0;
                                }
                                this.var_16af = this.var_170f ? 3072 : -3072;
                                if (this.sub_3591()) {
                                    this.var_16af = 0;
                                }
                            }
                        }
                    }
                }
                if (sub_279e() && source.var_171f == 33) {
                    ++ac_b.var_17cf[1];
                }
                ac_d.sub_daef(12);
                break;
            }
            case 6: {
                this.sub_1b95(param1);
                this.var_16cf = param2;
                if (param1 != 111) {
                    this.var_16d7 = source.var_16d7;
                }
                this.var_16b7 = 0;
                this.var_16c7 = 0;
                this.var_16af = 0;
                break;
            }
            case 8:
            case 24: {
                this.sub_1b95(param1);
                this.var_16b7 = 0;
                this.var_16c7 = 0;
                this.var_16af = 0;
                this.var_16cf = source.var_166f[0];
                this.var_16d7 = source.var_166f[1];
                break;
            }
            case 9:
            case 25: {
                if (this.var_164f != param1) break;
                this.var_16af = source.var_166f[0] - this.var_16cf << 8;
                this.var_16b7 = source.var_166f[1] - this.var_16d7 << 8;
                this.var_16cf = source.var_166f[0];
                this.var_16d7 = source.var_166f[1];
                this.var_16c7 = 1536;
                this.sub_2516(51, 32);
                break;
            }
            case 10: {
                if (this.var_171f != 1) break;
                this.sub_1394b(param1, param2);
                break;
            }
            case 11: {
                if (param1 == 0) {
                    this.sub_1b95(27);
                } else {
                    this.sub_1b95(25);
                }
                this.var_16d7 = source.var_166f[1];
                this.var_16b7 = param2 << 8;
                if (param1 != 0) {
                    this.var_170f = param1 < 0;
                }
                this.var_16af = param1 << 8;
                break;
            }
            case 18: {
                sub_279e();
                this.sub_1b95(51);
                break;
            }
            case 19: {
                this.var_16b7 = 0;
                this.var_16c7 = 0;
                if (param1 == 5) {
                    this.var_16cf = source.var_16cf;
                    this.var_16af = 0;
                    this.sub_1b95(4);
                }
                this.var_172f = 99;
                break;
            }
            case 20:
            case 28: {
                ac_b.var_17df = null;
                this.sub_1b95(51);
                if (sub_279e() && source.var_171f == 33) {
                    ++ac_b.var_17cf[1];
                }
                ac_d.var_2d1e.var_1747 = 3;
                break;
            }
            case 21: {
                int loss = (this.var_16d7 - var_18d7) / 24 - 8;
                ac_b.var_17cf[1] -= loss;
                if (ac_b.var_17cf[1] >= 0) break;
                ac_b.var_17cf[1] = 0;
                break;
            }
            case 26: {
                this.var_170f = source.var_170f;
                this.var_16af = this.var_170f ? 4096 : -4096;
                this.var_16b7 = -4096;
                this.var_16c7 = 1536;
                this.sub_2516(51, 32);
                break;
            }
            case 29: {
                this.var_170f = !source.var_170f;
                this.sub_1b95(12);
                this.var_16af = this.var_170f ? 3072 : -3072;
                break;
            }
            case 30: {
                this.sub_1b95(param1);
                this.var_16af = this.var_16af > 0 ? 1792 : -1792;
                break;
            }
            case 31: {
                if (this.var_1737 > 1) {
                    this.var_1737 |= 8;
                }
                break;
            }
            case 32: {
                if (this.var_1737 > 1) {
                    this.var_1737 |= 4;
                    break;
                }
                int dx = this.var_16cf - source.var_16cf;
                if (dx > -150 && dx < 150) {
                    this.var_1737 = 0;
                    break;
                }
                break;
            }
            case 34: {
                if (source.var_171f == 33) {
                    this.var_16cf += this.var_170f ? 1 : -1;
                    this.sub_107cf(18, this.var_170f, this.var_16cf, this.var_16d7);
                }
                this.var_16b7 = 0;
                this.var_16c7 = 0;
                this.var_16af = 0;
                this.sub_1b95(8);
                ac_d.sub_daef(13);
                break;
            }
            case 36: {
                this.var_16cf = param2;
                this.sub_1b95(119);
                break;
            }
            case 37: {
                this.var_16cf = param1;
                this.var_16d7 = param2;
                this.sub_1b95(151);
                break;
            }
            default: {
                break;
            }
            case 38: {
                if (this.var_164f != 1 && sub_279e() && this.var_164f != 9) {
                    ac_b.var_17df = source;
                    this.var_1747 = 3;
                    this.sub_1b95(1);
                    this.var_170f = source.var_16cf < this.var_16cf;
                    if (this.var_170f) {
                        this.var_16af = 512;
                        break;
                    }
                    this.var_16af = -512;
                }
                break;
            }
            case 39: {
                if (param1 == 0) {
                    source.sub_18ad1(8, this.var_16cf, this.var_16d7 - 85);
                    source.var_1697.var_16b7 = ac_d.var_2a8e;
                    this.sub_1b95(9);
                    ac_b.var_19b7 = 20;
                    break;
                }
                source.sub_707f();
                this.sub_1b95(10);
                break;
            }
            case 40: {
                if (this.var_164f != 1 && sub_279e() && this.var_164f != 14) {
                    ac_b.var_17df = source;
                    this.var_1747 = 3;
                    this.sub_1b95(1);
                    this.var_170f = source.var_16cf < this.var_16cf;
                    if (this.var_170f) {
                        this.var_16af = 512;
                        break;
                    }
                    this.var_16af = -512;
                }
                break;
            }
            case 41: {
                source.sub_18ad1(8, this.var_16cf, this.var_16d7 - 85);
                source.var_1697.var_16b7 = ac_d.var_2a8e;
                this.var_16d7 = source.var_16d7;
                this.sub_1b95(11);
                ac_b.var_19b7 = 20;
            }
        }
        if (this.var_1687) {
            this.sub_1f77();
        }
    }

    public final void sub_6fb7(int type, int param2, int param3, int param4) {
        if (this.var_1697 != null) {
            this.var_1697 = null;
        }
        this.sub_7007(type, param2, param3, param4);
        this.var_1697 = ac_b.var_17e7;
        ac_b.var_17e7 = null;
    }

    public final void sub_7007(int type, int param2, int param3, int param4) {
        ac_b.var_17e7 = new ac_b();
        ac_b.var_17e7.var_1717 = -1;
        ac_b.var_17e7.var_16ff = 0;
        ac_b.var_17e7.var_171f = type;
        ac_b.var_17e7.var_168f = ac_d.sub_ac5c(param2);
        ac_b.var_17e7.sub_1b95(param3);
        ac_b.var_17e7.var_172f = param4;
        ac_b.var_17e7.var_16cf = this.var_16cf;
        ac_b.var_17e7.var_16d7 = this.var_16d7;
        ac_b.var_17e7.var_170f = this.var_170f;
        ac_b.var_17e7.sub_1f77();
    }

    public final void sub_707f() {
        if (this.var_1697 != null) {
            this.var_1697.sub_1ad7();
            this.var_1697 = null;
        }
    }

    public final void sub_70be() {
        // positions are kept in 8.8 fixed point
        if (ac_b.var_17af) {
            this.var_1627 += this.var_16cf - (this.var_1627 >> 8) << 8;
            this.var_162f += this.var_16d7 - (this.var_162f >> 8) << 8;
            this.var_1627 += this.var_16af / ac_b.var_17b7;
            this.var_162f += this.var_16b7 / ac_b.var_17b7;
            this.var_16af += this.var_16bf / ac_b.var_17b7;
            this.var_16b7 += this.var_16c7 / ac_b.var_17b7;
            this.var_16bf = 0;
            this.var_16c7 = 0;
            this.var_16cf = this.var_1627 >> 8;
            this.var_16d7 = this.var_162f >> 8;
        } else {
            this.var_1627 += this.var_16cf - (this.var_1627 >> 8) << 8;
            this.var_162f += this.var_16d7 - (this.var_162f >> 8) << 8;
            this.var_1627 += this.var_16af;
            this.var_162f += this.var_16b7;
            this.var_16af += this.var_16bf;
            this.var_16b7 += this.var_16c7;
            this.var_16bf = 0;
            this.var_16c7 = 0;
            this.var_16cf = this.var_1627 >> 8;
            this.var_16d7 = this.var_162f >> 8;
        }
        switch (this.var_171f) {
            case 0: {
                this.sub_76ff();
                break;
            }
            case 1: {
                this.sub_13a05();
                break;
            }
            case 2: {
                this.sub_1fb0e();
                break;
            }
            case 3: {
                this.sub_1a235();
                break;
            }
            case 4: {
                this.sub_e104();
                break;
            }
            case 5: {
                this.sub_13fe0();
                break;
            }
            case 6: {
                this.sub_13477();
                break;
            }
            case 7: {
                this.sub_1351f();
                break;
            }
            case 8: {
                this.sub_141ee();
                break;
            }
            case 9: {
                this.sub_1cbaa();
                break;
            }
            case 10: {
                this.sub_1d21d();
                break;
            }
            case 11:
            case 17:
            case 23:
            case 32: {
                this.sub_14267();
                break;
            }
            case 12: {
                this.sub_1e054();
                break;
            }
            case 13: {
                this.sub_1e6ca();
                break;
            }
            case 14: {
                this.sub_1f330();
                break;
            }
            case 16: {
                this.sub_2004d();
                break;
            }
            case 19: {
                this.sub_1c0e9();
                break;
            }
            case 21: {
                if (this.var_1777 == 0) {
                    this.sub_1088d();
                    break;
                }
                this.sub_114f0();
                break;
            }
            case 22: {
                this.sub_1b882();
                break;
            }
            case 25: {
                this.sub_d948();
                break;
            }
            case 26: {
                this.sub_14504();
                break;
            }
            case 27: {
                this.sub_1f41f();
                break;
            }
            case 28: {
                this.sub_1c644();
                break;
            }
            case 29: {
                this.sub_1ca95();
                break;
            }
            case 30: {
                this.sub_151f8();
                break;
            }
            case 31: {
                this.sub_14993();
                break;
            }
            case 33: {
                this.sub_12036();
                break;
            }
            case 34: {
                this.sub_15640();
                break;
            }
            case 36: {
                this.sub_21b91();
                break;
            }
            case 37: {
                this.sub_12d59();
                break;
            }
            case 15: 
            case 18: 
            case 20: 
            case 24: 
            case 35: 
            case 38: {
                break;
            }
            case 39: {
                this.sub_21e5f();
            }
        }
        if (this.var_1687) {
            this.sub_1f77();
        }
        if (this.var_170f) {
            this.var_1637 |= 1;
        } else {
            this.var_1637 &= -2;
        }
    }

    private static boolean sub_750f() {
        if (ac_b.var_1a87 != 0) {
            return false;
        }
        switch (ac_d.var_2d1e.var_164f) {
            case 47:
            case 77:
            case 78:
            case 79:
            case 91:
            case 101:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private static boolean sub_75bf(int action) {
        switch (action) {
            case 17:
            case 18:
            case 20:
            case 21:
            case 23:
            case 25:
            case 26:
            case 27:
            case 30:
            case 43:
            case 44:
            case 51:
            case 123:
            case 124: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private static boolean sub_766f(int action) {
        switch (action) {
            case 0:
            case 1:
            case 3:
            case 9:
            case 13:
            case 14:
            case 15:
            case 16:
            case 31:
            case 89: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

	private void sub_76ff() {
		// free-move mode: the direction keys shift the object directly
		if( var_17a7 && var_193f ) {
			var_16b7 = 0 ;
			var_16af = 0 ;
			if( !ac_d.sub_d304( 4112 ) && !ac_d.sub_d2cf( 4112 ) ) {
				if( !ac_d.sub_d304( 8256 ) && !ac_d.sub_d2cf( 8256 ) ) {
					if( !ac_d.sub_d304( 16388 ) && !ac_d.sub_d2cf( 16388 ) ) {
						if( ac_d.sub_d304( 33024 ) || ac_d.sub_d2cf( 33024 ) ) {
							var_16d7 += 20 ;
						}
						return ;
					}
					var_16d7 -= 20 ;
					return ;
				}
				var_16cf += 20 ;
				return ;
			}
			var_16cf -= 20 ;
			return ;
		}
		if( var_18cf > 0 ) {
			-- var_18cf ;
		}
		if( var_17cf[ 1 ] <= 0 ) {
			sub_1b95( 58 ) ;
		}
		if( ( var_1737 & 0x10 ) != 0 && var_164f != 58 || ( var_1737 & 0x80 ) != 0 ) {
			var_187f = false ;
			sub_1f77() ;
			return ;
		}
		// clamp the fall speed and count the frames spent at the limit
		if( var_16b7 > 5120 ) {
			var_16b7 = 5120 ;
			++ var_18df ;
		} else {
			var_18df = 0 ;
		}
		if( ac_d.sub_d5c5() ) {
			if( var_1937 == 0 ) {
				sub_279e() ;
			} else {
				if( ac_d.var_2c76 != null && ac_d.var_2c76.var_164f != 19 && ac_d.var_29ee % ( 3 - ac_d.var_2bae ) == 0 ) {
					-- var_1937 ;
				}
				if( var_1937 < 0 ) {
					var_1937 = 0 ;
				}
			}
		}
		if( ac_d.var_2c3e > 0 ) {
			if( var_1737 > 1 ) {
				var_1737 = 1 ;
			}
		} else if( var_1737 <= 1 ) {
			var_1737 = 2 ;
		}
		sub_3197( var_164f <= 51 ) ;
		var_18ef = false ;
		var_18f7 = false ;
		var_18ff = false ;
		var_1907 = false ;
		var_190f = false ;
		var_1917 = false ;
		var_191f = false ;
		var_1927 = false ;
		var_192f = false ;
		handled : {
			resume : {
				standing : {
					airborne : {
						switch( var_164f ) {
						case 0 :
							break standing ;
						case 1 :
						case 3 :
						case 9 :
						case 13 :
						case 31 :
						case 89 :
						case 141 :
							break resume ;
						case 2 :
							if( sub_1d74() ) {
								sub_7007( 16, 15, 16, 200 ) ;
								ac_b.var_17e7.var_170f = var_170f ;
								ac_b.var_17e7.var_16cf = var_170f ? var_166f[ 0 ] : var_166f[ 2 ] ;
								ac_b.var_17e7.var_16d7 = var_166f[ 1 ] ;
								ac_b.var_17e7.var_16af = var_170f ? -3840 : 3840 ;
								ac_b.var_17e7.var_16b7 = -1024 ;
								ac_b.var_17e7.var_16bf = var_170f ? 85 : -85 ;
								ac_b.var_17e7.var_16c7 = 512 ;
								ac_b.var_17e7.sub_1f77() ;
								ac_b.var_17e7.var_1637 |= 0x10 ;
								ac_d.sub_999e( ac_b.var_17e7 ) ;
								sub_1b95( var_163f ) ;
							}
							break handled ;
						case 4 :
							ac_d.var_2a3e = ac_d.var_2a0e ;
							ac_d.var_2a46 = ac_d.var_2a16 ;
							if( sub_1d74() ) {
								var_16af = 0 ;
								var_1637 |= 0x40 ;
							}
							if( ac_d.sub_d304( 45392 ) ) {
								var_1637 &= ~ 0x40 ;
								var_1637 &= ~ 0x80 ;
								var_172f = 100 ;
								ac_d.var_2ace = this ;
								ac_d.sub_d3e5() ;
								sub_d11c() ;
							}
							break handled ;
						case 5 :
						case 6 :
							ac_d.sub_3ad2( ac_d.var_2abe ) ;
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
								if( var_164f == 5 ) {
									if( var_169f != null ) {
										if( var_169f.var_176f != 1 || ac_d.var_2c06 == ac_d.var_2c0e ) {
											var_170f = ( var_169f.var_1767 & 1 ) != 0 ;
											var_16cf = var_169f.var_166f[ 0 ] + var_169f.var_166f[ 2 ] >> 1 ;
											var_16d7 = var_169f.var_166f[ 3 ] ;
											sub_1f77() ;
											if( var_169f.var_176f == 1 ) {
												ac_d.sub_3ad2( ac_d.var_2ab6 ) ;
												ac_d.var_2c06 = 0 ;
											}
											sub_1b95( 6 ) ;
											sub_1b2a( null ) ;
										}
									} else {
										sub_1b95( 146 ) ;
									}
								} else {
									sub_1b95( 0 ) ;
								}
								var_16af = 0 ;
							}
							break handled ;
						case 7 :
							sub_141cb() ;
							var_1a4f = null ;
							var_16af = 0 ;
							var_16b7 = 0 ;
							var_16c7 = 0 ;
							if( ac_d.sub_d5c5() ) {
								sub_107cf( 6, var_170f, var_16cf, var_16d7 ) ;
							}
							if( !ac_d.sub_d304( 16388 ) && ( !var_170f || !ac_d.sub_d304( 2 ) )
									&& ( var_170f || !ac_d.sub_d304( 8 ) ) ) {
								if( !var_170f && ac_d.sub_d304( 2 ) || var_170f && ac_d.sub_d304( 8 ) ) {
									var_1697 = null ;
									sub_1b95( 23 ) ;
								}
							} else {
								sub_1b95( 25 ) ;
								var_1697 = null ;
							}
							if( ac_d.sub_d2cf( 94324 ) ) {
								var_1697 = null ;
								sub_d11c() ;
								break handled ;
							}
							if( sub_1d74() ) {
								var_1697 = null ;
								sub_1b95( var_1827 > 12 ? 89 : 0 ) ;
								break handled ;
							}
							if( !var_170f && ( var_183f == 14 || var_183f == 15 )
									|| var_170f && ( var_183f == 17 || var_183f == 16 ) ) {
								sub_b3fd() ;
							}
							break handled ;
						case 8 :
							var_16c7 = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( !ac_d.sub_d2cf( 16388 ) ) {
								sub_d11c() ;
								var_1637 &= ~ 0x40 ;
							}
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
								sub_707f() ;
							}
							break handled ;
						case 10 :
							if( var_1657 == 1 && var_165f == 0 ) {
								ac_d.sub_daef( 13 ) ;
							}
							var_16c7 = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							var_16af = var_170f ? 768 : -768 ;
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
								if( !sub_d11c() ) {
									sub_d517() ;
								}
							}
							break handled ;
						case 11 :
						case 12 : {
							var_16af /= 2 ;
							var_16b7 = 0 ;
							var_16c7 = 0 ;
							if( var_1697 != null ) {
								var_1697.var_170f = var_170f ;
								var_1697.var_16cf = var_16cf ;
								var_1697.var_16d7 = var_16d7 ;
							}
							if( !var_187f && var_17d7 == null ) {
								sub_2764( 0 ) ;
							}
							int wallHeight = var_170f ? var_1857 : var_184f ;
							if( wallHeight >= 19 ) {
								var_16af = 0 ;
							}
							if( sub_1d74() ) {
								var_1697 = null ;
								sub_d11c() ;
							}
							break handled ;
						}
						case 14 :
							++ var_18e7 ;
							if( var_16af != 0 ) {
								int stepHeight = var_170f ? var_186f : var_1877 ;
								int wallHeight = var_170f ? var_184f : var_1857 ;
								if( wallHeight >= 19 ) {
									if( stepHeight == 1 && var_17d7 == null ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										sub_1b95( 159 ) ;
										break handled ;
									}
									if( stepHeight == 2 && var_17d7 == null ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										sub_1b95( 160 ) ;
										break handled ;
									}
									if( stepHeight == 3 && var_17d7 == null ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										sub_1b95( 161 ) ;
										break handled ;
									}
									if( var_18e7 > 2 && sub_35f3() ) {
										if( sub_2a8c() ) {
											var_16c7 = 0 ;
											var_16b7 = 0 ;
											var_16af = 0 ;
											break handled ;
										}
										sub_1b95( 41 ) ;
										var_16af = 0 ;
										var_16b7 = -3072 ;
										break handled ;
									}
								}
							}
							break standing ;
						case 15 :
							if( !var_187f && var_17d7 == null ) {
								var_18f7 = false ;
								sub_2764( 0 ) ;
								break handled ;
							}
							++ var_18e7 ;
							if( var_16af != 0 ) {
								int stepHeight = var_170f ? var_186f : var_1877 ;
								int wallHeight = var_170f ? var_184f : var_1857 ;
								if( wallHeight >= 19 ) {
									if( stepHeight == 1 && var_17d7 == null ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										sub_1b95( 159 ) ;
										break handled ;
									}
									if( stepHeight == 2 && var_17d7 == null ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										sub_1b95( 160 ) ;
										break handled ;
									}
									if( stepHeight == 3 && var_17d7 == null ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										sub_1b95( 161 ) ;
										break handled ;
									}
									if( var_18e7 > 2 && sub_35f3() ) {
										if( sub_2a8c() ) {
											var_16c7 = 0 ;
											var_16b7 = 0 ;
											var_16af = 0 ;
											break handled ;
										}
										sub_1b95( 41 ) ;
										var_16af = 0 ;
										var_16b7 = -3072 ;
										break handled ;
									}
								}
							}
							var_18f7 = true ;
							if( ac_d.var_301e != 1 && ac_d.var_301e != 7 ) {
								if( var_170f ? ac_d.sub_d2cf( 4112 ) : ac_d.sub_d2cf( 8256 ) ) {
									var_16af = var_170f ? -3328 : 3328 ;
									break handled ;
								}
								if( sub_3591() ) {
									sub_d11c() ;
									break handled ;
								}
								sub_1b95( 16 ) ;
								break handled ;
							}
							if( ac_d.var_3026 ) {
								sub_1b95( 17 ) ;
								ac_d.sub_d3e5() ;
								sub_141a3( 4 ) ;
								var_16b7 = -7680 ;
								ac_d.var_3026 = false ;
								ac_d.var_301e = -1 ;
							}
							break handled ;
						case 16 : {
							if( !var_187f && var_17d7 == null ) {
								var_18f7 = false ;
								sub_2764( 0 ) ;
								break handled ;
							}
							var_18e7 = 0 ;
							var_18f7 = true ;
							if( ac_d.var_301e != 1 && ac_d.var_301e != 7 ) {
								var_16bf = var_170f ? 208 : -208 ;
							} else if( ac_d.var_3026 ) {
								sub_1b95( 17 ) ;
								ac_d.sub_d3e5() ;
								sub_141a3( 4 ) ;
								var_16b7 = -7680 ;
								ac_d.var_3026 = false ;
								ac_d.var_301e = -1 ;
							}
							if( !sub_1d74() && !ac_d.sub_d304( 12368 ) && !sub_3591() ) {
								break handled ;
							}
							sub_d11c() ;
							break handled ;
						}
						case 17 :
						case 20 :
						case 21 :
						case 25 :
						case 26 :
						case 44 :
							var_1927 = true ;
							break airborne ;
						case 18 :
						case 43 :
						case 51 :
							var_1927 = true ;
							var_18ef = true ;
							var_1917 = true ;
							var_192f = true ;
							if( var_1a87 == 2 ) {
								var_190f = true ;
							}
							if( var_163f != 144 && var_183f >= 12 && var_1837 >= 12 && var_1837 != 23
									|| var_183f >= 12 || var_1847 >= 12 || var_183f == 3 || var_1847 == 3 ) {
								sub_c969( var_183f == 3 || var_1847 == 3 ) ;
								break handled ;
							}
							if( var_1827 == 7 && var_183f == 7 ) {
								sub_2516( 53, 40 ) ;
								var_16af = 0 ;
								var_16b7 = 0 ;
								break handled ;
							}
							var_16c7 = 1536 ;
							if( sub_36a2() ) {
								sub_2516( 37, 32 ) ;
								var_16af = 1 ;
								sub_3197( true ) ;
								var_16af = 0 ;
								var_16b7 = 1536 ;
								var_16c7 = 0 ;
							} else if( sub_3591() ) {
								if( var_1927 && var_163f != 144 && var_177f != 0 && !var_1887
										&& ( !var_170f ? var_1857 == 20 : var_184f == 20 ) ) {
									var_177f = 0 ;
									var_16c7 = 0 ;
									var_16bf = 0 ;
									var_16b7 = 0 ;
									var_16af = 0 ;
									if( var_170f ) {
										var_16cf = var_166f[ 0 ] / 24 * 24 + 1 ;
									} else {
										var_16cf = var_166f[ 2 ] / 24 * 24 + 24 - 1 ;
									}
									sub_7007( 8, 7, 17, 201 ) ;
									ac_b.var_17e7.var_170f = var_170f ;
									ac_b.var_17e7.var_1627 = var_16cf << 8 ;
									ac_b.var_17e7.var_162f = var_16d7 << 8 ;
									ac_b.var_17e7.var_16cf = var_16cf ;
									ac_b.var_17e7.var_16d7 = var_16d7 ;
									ac_b.var_17e7.var_16c7 = 0 ;
									ac_b.var_17e7.var_16bf = 0 ;
									ac_b.var_17e7.var_16b7 = 0 ;
									ac_b.var_17e7.var_16af = 0 ;
									ac_b.var_17e7.sub_1f77() ;
									ac_d.sub_999e( ac_b.var_17e7 ) ;
									sub_1b95( 145 ) ;
									break handled ;
								}
								if( var_16af != 0 ) {
									var_16af = var_16af > 0 ? 512 : -512 ;
								}
							}
							if( var_164f != 43 && sub_1d74() ) {
								sub_1b95( 43 ) ;
							}
							break handled ;
						case 19 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								sub_1b95( 20 ) ;
								var_16af = var_170f ? -2304 : 2304 ;
								var_16b7 = -5120 ;
							}
							break handled ;
						case 22 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								sub_1b95( 23 ) ;
								var_16af = var_170f ? 2560 : -2560 ;
								var_16b7 = -6144 ;
							}
							break handled ;
						case 23 :
						case 27 :
						case 30 :
						case 123 :
						case 124 :
							break airborne ;
						case 24 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								if( ac_d.sub_d5c5() ) {
									sub_707f() ;
								}
								sub_1b95( 25 ) ;
								var_16af = var_170f ? -2304 : 2304 ;
								var_16b7 = -5120 ;
							}
							break handled ;
						case 33 :
							var_18f7 = true ;
							if( ac_d.sub_d5c5() ) {
								if( var_1697 == null ) {
									sub_6fb7( 8, 7, 5, var_172f - 1 ) ;
								}
								var_1697.var_170f = var_170f ;
								var_1697.var_16cf = var_16cf ;
								var_1697.var_16d7 = var_16d7 ;
							}
							if( var_183f != 13 && var_183f != 12 && var_183f != 24 && var_183f != 25
									&& var_183f != 26 && var_183f != 27 && var_183f != 14 && var_183f != 15
									&& var_183f != 16 && var_183f != 17 ) {
								if( ac_d.sub_d5c5() ) {
									sub_707f() ;
								}
								sub_1b95( 51 ) ;
							}
							break handled ;
						case 35 :
							if( var_169f == null ) {
								sub_2764( 0 ) ;
							}
							break handled ;
						case 36 :
							if( ac_d.sub_d304( 33024 ) ) {
								sub_2764( var_16b7 ) ;
							}
							break handled ;
						case 37 :
							// snap to the tile grid
							if( var_170f ) {
								if( var_166f[ 2 ] % 24 != 0 ) {
									var_16cf += 24 - var_166f[ 2 ] % 24 ;
								}
							} else if( var_166f[ 0 ] % 24 != 0 ) {
								var_16cf -= var_166f[ 0 ] % 24 ;
							}
							if( !sub_36a2() ) {
								sub_1b95( 36 ) ;
								var_16b7 = 0 ;
							}
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
							}
							break handled ;
						case 38 :
						case 40 :
							if( !var_187f && var_17d7 == null ) {
								var_18f7 = false ;
								sub_2764( 0 ) ;
								break handled ;
							}
							if( var_164f == 38 ) {
								var_16af = var_170f ? -4608 : 4608 ;
							}
							if( sub_3591() && var_16af != 0 ) {
								var_16af = 0 ;
								sub_2516( var_164f, 4 ) ;
							}
							if( sub_1d74() ) {
								var_16af = 0 ;
								sub_1b95( var_163f == 89 ? 89 : 0 ) ;
								if( var_164f == 0 ) {
									sub_2e70() ;
									if( var_1827 > 12 ) {
										sub_1b95( 89 ) ;
									}
								}
							}
							break handled ;
						case 39 :
						case 85 :
						case 86 :
							if( var_169f == null ) {
								sub_d11c() ;
							}
							var_18f7 = true ;
							break handled ;
						case 41 :
							var_18ef = true ;
							var_16c7 = 512 ;
							if( ( var_170f ? ac_d.sub_d2cf( 4112 ) : ac_d.sub_d2cf( 8256 ) ) && var_16b7 < 0 ) {
								var_1917 = true ;
								if( sub_1d74() ) {
									int found = 0 ;
									int row = ( var_166f[ 1 ] + 12 ) / 24 ;
									int col ;
									int sideCol ;
									if( var_170f ) {
										col = ( var_166f[ 0 ] - 6 ) / 24 ;
										sideCol = col + 1 ;
									} else {
										col = ( var_166f[ 2 ] + 6 ) / 24 ;
										sideCol = col - 1 ;
									}
									// look for a ledge with free space above it
									for( int step = 0 ; step < 2 ; step ++ ) {
										row -= step ;
										if( ac_d.sub_a7db( col, row ) >= 19
												&& ac_d.sub_a7db( col, row - 1 ) <= 0 && ac_d.sub_a7db( sideCol, row ) <= 0
												&& ac_d.sub_a7db( sideCol, row - 1 ) <= 0 ) {
											found = 1 ;
											break ;
										}
									}
									if( found != 0 && sub_2a8c() ) {
										var_16c7 = 0 ;
										var_16b7 = 0 ;
										var_16af = 0 ;
									}
								}
								break handled ;
							}
							var_1917 = false ;
							var_16af = 0 ;
							var_16b7 = 1536 ;
							sub_2516( 42, 36 ) ;
							break handled ;
						case 42 :
							if( ac_d.sub_d2cf( 16388 ) || var_170f && ac_d.sub_d2cf( 8264 )
									|| !var_170f && ac_d.sub_d2cf( 4114 ) ) {
								sub_1b95( 113 ) ;
								sub_7007( 8, 7, 17, 201 ) ;
								ac_b.var_17e7.var_170f = var_170f ;
								ac_b.var_17e7.var_1627 = var_16cf << 8 ;
								ac_b.var_17e7.var_162f = var_16d7 << 8 ;
								ac_b.var_17e7.var_16cf = var_16cf ;
								ac_b.var_17e7.var_16d7 = var_16d7 ;
								ac_b.var_17e7.var_16c7 = 0 ;
								ac_b.var_17e7.var_16bf = 0 ;
								ac_b.var_17e7.var_16b7 = 0 ;
								ac_b.var_17e7.var_16af = 0 ;
								ac_b.var_17e7.sub_1f77() ;
								ac_d.sub_999e( ac_b.var_17e7 ) ;
							}
							if( ( var_170f ? var_184f : var_1857 ) != 20 ) {
								sub_2764( 0 ) ;
							}
							if( var_183f >= 19 ) {
								sub_d11c() ;
							}
							break handled ;
						case 45 :
							if( var_1827 != 5 ) {
								var_16d7 = var_166f[ 3 ] ;
								sub_1b95( 51 ) ;
								break handled ;
							}
							var_16d7 = var_166f[ 1 ] / 24 * 24 + 12 ;
							var_16af = 0 ;
							if( var_1a87 == 1 && ac_d.sub_d304( 65568 ) ) {
								sub_1b95( 49 ) ;
								sub_1f77() ;
								sub_c644() ;
							} else if( ac_d.sub_d304( 65568 ) ) {
								sub_1b95( 47 ) ;
								break handled ;
							}
							if( var_170f ? ac_d.sub_d2cf( 4112 ) : ac_d.sub_d2cf( 8256 ) ) {
								sub_1b95( 45 ) ;
								var_16af = var_170f ? -1536 : 1536 ;
								break handled ;
							}
							if( var_170f ? ac_d.sub_d304( 8256 ) : ac_d.sub_d2cf( 4112 ) ) {
								var_170f = !var_170f ;
								break handled ;
							}
							if( sub_1d74() ) {
								sub_1b95( 46 ) ;
							}
							break handled ;
						case 46 :
						case 49 :
							if( var_1a87 == 1 ) {
								sub_1b95( 49 ) ;
							} else {
								sub_1fd37( 0 ) ;
								sub_1b95( 46 ) ;
							}
							if( var_169f != null && var_169f.var_171f == 22 && var_169f.var_164f == 28 ) {
								if( ac_d.sub_d304( 1 ) ) {
									ac_d.sub_3525( 16 ) ;
									ac_d.var_2c56.sub_1b95( 2 ) ;
								}
								if( var_164f == 49 ) {
									sub_c644() ;
								}
								if( var_164f != 49 && var_164f != 50 && ac_d.sub_d304( 65568 ) ) {
									sub_1b95( 47 ) ;
									break handled ;
								}
								if( ac_d.sub_d2cf( 33024 ) ) {
									sub_1b95( 51 ) ;
									break handled ;
								}
								if( !ac_d.sub_d2cf( 16388 ) && ( var_170f ? !ac_d.sub_d2cf( 2 ) : !ac_d.sub_d2cf( 8 ) ) ) {
									if( var_170f ? ac_d.sub_d304( 8256 ) : ac_d.sub_d2cf( 4112 ) ) {
										var_170f = !var_170f ;
									}
									break handled ;
								}
								sub_1b95( 26 ) ;
								break handled ;
							}
							if( var_1827 != 5 ) {
								var_16d7 = var_166f[ 3 ] ;
								sub_1b95( 51 ) ;
								break handled ;
							}
							var_16d7 = var_166f[ 1 ] / 24 * 24 + 12 ;
							var_16af = 0 ;
							if( ac_d.sub_d304( 1 ) ) {
								ac_d.sub_3525( 16 ) ;
								ac_d.var_2c56.sub_1b95( 2 ) ;
							}
							if( var_164f == 49 ) {
								sub_c644() ;
							}
							if( var_164f != 49 && var_164f != 50 && ac_d.sub_d304( 65568 ) ) {
								sub_1b95( 47 ) ;
								break handled ;
							}
							if( ac_d.sub_d2cf( 33024 ) ) {
								var_16d7 = var_166f[ 3 ] ;
								sub_1b95( 51 ) ;
								break handled ;
							}
							if( var_170f ? ac_d.sub_d2cf( 4112 ) : ac_d.sub_d2cf( 8256 ) ) {
								sub_1b95( 45 ) ;
								break handled ;
							}
							if( var_170f ? ac_d.sub_d304( 8256 ) : ac_d.sub_d2cf( 4112 ) ) {
								var_170f = !var_170f ;
							}
							break handled ;
						case 47 :
						case 48 :
							var_16af = 0 ;
							if( sub_1d74() ) {
								sub_1b95( 46 ) ;
							}
							break handled ;
						case 50 :
							if( sub_1d74() ) {
								sub_1b95( 49 ) ;
							}
							break handled ;
						case 52 :
						case 53 :
						case 55 :
						case 56 :
						case 81 :
						case 82 :
							if( !sub_1d74() ) {
								break handled ;
							}
							if( var_164f == 52 ) {
								var_170f = !var_170f ;
								ac_d.sub_d3e5() ;
								break ;
							}
							if( var_164f == 56 ) {
								int transition = var_170f ? 2048 : 4096 ;
								var_170f = !var_170f ;
								var_16cf = var_170f ? var_166f[ 0 ] : var_166f[ 2 ] ;
								var_16af = var_170f ? -2048 : 2048 ;
								var_16b7 = -512 ;
								if( !ac_d.sub_d2cf( 10 ) && !ac_d.sub_d2cf( 10 ) && !ac_d.sub_d304( 10 )
										&& !ac_d.sub_d304( 10 ) ) {
									sub_2516( 51, transition ) ;
									break handled ;
								}
								sub_2516( 25, transition ) ;
								break handled ;
							}
							break ;
						case 54 :
						case 80 :
							break ;
						case 58 :
							if( var_1657 == 1 && var_165f == 0 ) {
								var_17cf[ 1 ] = 0 ;
								var_1697 = null ;
								ac_d.sub_daef( 12 ) ;
							}
							var_16af >>= 2 ;
							var_16b7 = 0 ;
							var_16c7 = 0 ;
							if( sub_1d74() ) {
								ac_d.sub_3525( 12 ) ;
							}
							return ;
						case 59 :
						case 60 :
						case 61 :
						case 62 :
						case 83 :
						case 96 :
						case 97 :
						case 98 :
						case 99 :
						case 100 :
						case 133 :
						case 137 :
						case 151 :
							break handled ;
						case 64 :
							if( sub_1d74() ) {
								sub_1b95( 68 ) ;
							}
							break handled ;
						case 144 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								var_16d7 = var_166f[ 3 ] ;
								sub_1b95( 51 ) ;
							}
							// fall through
						case 65 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								if( ac_d.sub_d2cf( 127999 ) ) {
									sub_1b95( 74 ) ;
								} else {
									sub_1b95( 68 ) ;
								}
							}
							break handled ;
						case 66 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								if( ac_d.sub_d2cf( 127999 ) ) {
									sub_1b95( 74 ) ;
								} else {
									sub_1b95( 68 ) ;
								}
							}
							break handled ;
						case 68 :
							if( !ac_d.sub_d304( 127999 ) && !ac_d.sub_d2cf( 127999 ) ) {
								break handled ;
							}
							sub_1b95( 66 ) ;
							break handled ;
						case 69 :
							if( var_163f != 72 || ac_d.sub_d2cf( 16388 ) || var_170f && ac_d.sub_d2cf( 4114 )
									|| !var_170f && ac_d.sub_d2cf( 8264 ) ) {
								sub_1b95( 71 ) ;
							}
							var_191f = true ;
							break handled ;
						case 70 :
							if( -- var_1757 == 0 || ac_d.sub_a7db( ( var_16cf + ( var_170f ? -12 : 12 ) ) / 24,
									( var_16d7 + 12 ) / 24 ) < 12 ) {
								sub_707f() ;
								var_16d7 += var_166f[ 3 ] - var_166f[ 1 ] ;
								sub_2764( 0 ) ;
							}
							if( !ac_d.sub_d2cf( 16388 ) && ( !var_170f || !ac_d.sub_d2cf( 4114 ) )
									&& ( var_170f || !ac_d.sub_d2cf( 8264 ) ) ) {
								break handled ;
							}
							sub_707f() ;
							sub_1b95( 71 ) ;
							break handled ;
						case 71 :
							if( sub_1d74() ) {
								var_16cf += var_170f ? -12 : 12 ;
								sub_2516( var_1827 > 12 ? 89 : 0, 9 ) ;
							}
							break handled ;
						case 72 :
							if( sub_1d74() ) {
								sub_1b95( 69 ) ;
							}
							break handled ;
						case 74 :
							if( ac_d.sub_d339( 127999 ) ) {
								if( var_1657 <= 3 ) {
									var_16cf += var_170f ? -20 : 20 ;
									var_16d7 -= 20 ;
									var_16af = var_170f ? -2304 : 2304 ;
									var_16b7 = -3840 ;
								} else if( var_1657 <= 8 ) {
									var_16cf += var_170f ? -20 : 20 ;
									var_16d7 -= 10 ;
									var_16af = var_170f ? -1792 : 1792 ;
									var_16b7 = -2560 ;
								} else {
									var_16cf += var_170f ? -30 : 30 ;
									var_16d7 += 0 ;
									var_16af = var_170f ? -3328 : 3328 ;
									var_16b7 = -3840 ;
								}
								sub_1b95( 21 ) ;
								ac_d.sub_d3e5() ;
							}
							break handled ;
						case 76 :
							if( sub_1d74() ) {
								sub_2516( 51, 32 ) ;
							}
							break handled ;
						case 77 :
						case 78 :
						case 79 :
						case 163 :
						case 164 :
						case 166 :
						case 167 :
							var_190f = false ;
							sub_27fb() ;
							if( sub_1d74() ) {
								if( var_1647 != -1 ) {
									sub_1b95( var_1647 ) ;
									var_1647 = -1 ;
								} else {
									sub_d11c() ;
								}
							}
							break handled ;
						case 87 :
							var_18f7 = true ;
							break handled ;
						case 88 :
						case 90 :
							if( sub_1d74() ) {
								if( var_164f == 88 ) {
									sub_1b95( 89 ) ;
								} else {
									sub_1b95( 1 ) ;
								}
							}
							break handled ;
						case 92 :
						case 94 :
						case 95 :
							if( var_169f == null ) {
								sub_2764( 0 ) ;
							}
							break handled ;
						case 93 :
							var_16c7 = 0 ;
							var_16bf = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( var_169f == null ) {
								sub_2764( 0 ) ;
							}
							if( sub_1d74() ) {
								var_170f = !var_170f ;
								var_16af = var_170f ? -3328 : 3328 ;
								var_16b7 = var_1827 == 20 ? 0 : -4352 ;
								sub_2516( 44, 36 ) ;
								var_169f.sub_1b95( 21 ) ;
								sub_1b2a( null ) ;
							}
							break handled ;
						case 101 :
							if( sub_1d74() ) {
								sub_1b95( 96 ) ;
							}
							break handled ;
						case 102 :
							if( sub_1d74() ) {
								var_16cf += var_170f ? -36 : 36 ;
								sub_1b95( 51 ) ;
							}
							break handled ;
						case 103 :
							var_16b7 = 0 ;
							if( ac_d.sub_d304( 65568 ) ) {
								sub_1b95( 104 ) ;
							}
							break handled ;
						case 104 :
							var_16b7 = 0 ;
							if( sub_1d74() ) {
								sub_1b95( 103 ) ;
							}
							break handled ;
						case 105 :
							var_16c7 = 0 ;
							var_16bf = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								sub_1b95( 106 ) ;
							}
							break handled ;
						case 106 :
							var_16af = var_170f ? -1280 : 1280 ;
							var_16b7 = 0 ;
							var_16c7 = 0 ;
							var_16bf = 0 ;
							if( sub_1d74() ) {
								var_16cf += var_170f ? -45 : 45 ;
								var_16d7 += 72 ;
								sub_1b95( 51 ) ;
							}
							break handled ;
						case 107 :
							if( ( ac_d.var_2d36.var_1637 & 0x80 ) != 0 ) {
								if( var_1a87 == 1 && var_1a8f <= 0 ) {
									sub_1fd37( 0 ) ;
									sub_d11c() ;
								} else {
									sub_1b95( 0 ) ;
									sub_d11c() ;
									ac_d.sub_d3e5() ;
								}
							}
							break handled ;
						case 108 :
							if( ac_d.sub_d2cf( 12368 ) ) {
								sub_1b95( 0 ) ;
								sub_d11c() ;
								break handled ;
							}
							sub_c644() ;
							break handled ;
						case 109 :
							if( var_1657 % 2 == 0 ) {
								sub_1b95( 107 ) ;
							}
							break handled ;
						case 110 :
							sub_18ad1( 8, var_16cf, var_166f[ 1 ] - 40 ) ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
							}
							break handled ;
						case 111 :
							var_16b7 = 0 ;
							if( sub_1d74() ) {
								ac_d.sub_d3e5() ;
								sub_2764( 0 ) ;
							}
							break handled ;
						case 113 :
						case 145 :
							var_16c7 = 0 ;
							var_16bf = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								var_170f = !var_170f ;
								var_16af = var_170f ? -3328 : 3328 ;
								var_16b7 = var_1827 == 20 ? 0 : -4352 ;
								if( var_16b7 == 0 ) {
									sub_2764( 0 ) ;
								} else {
									sub_2516( 44, 36 ) ;
								}
							}
							break handled ;
						case 116 :
							var_16c7 = 1536 ;
							// fall through
						case 114 :
						case 115 :
						case 152 :
							if( var_164f == 152 && var_169f == null ) {
								if( var_183f == 20 ) {
									var_16c7 = 0 ;
									var_16b7 = 0 ;
								}
								break handled ;
							}
							if( var_164f == 116 ) {
								sub_b4de() ;
								break handled ;
							}
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
								sub_b4de() ;
							}
							break handled ;
						case 117 :
						case 118 :
							var_17ef = null ;
							sub_b958() ;
							break handled ;
						case 119 :
							var_16af = 0 ;
							var_16b7 = 0 ;
							if( sub_1d74() ) {
								sub_1b95( 121 ) ;
							}
							break handled ;
						case 121 :
							var_16af = var_170f ? 2304 : -2304 ;
							if( sub_1d74() ) {
								sub_d11c() ;
							}
							break handled ;
						case 122 :
							if( var_1657 == 1 && var_165f == 0 ) {
								if( var_169f.var_1697 != null ) {
									var_169f.sub_707f() ;
								}
								var_16af = ( var_169f.var_1627 + var_169f.var_16af * 9 - var_1627 ) / 8 ;
								var_16b7 = ( var_169f.var_162f + var_169f.var_16b7 * 9 - var_162f ) / 8 ;
							}
							if( sub_1d74() ) {
								var_17ef = null ;
								sub_1b2a( null ) ;
								sub_1b95( 123 ) ;
								var_16af = var_170f ? -4608 : 4608 ;
								var_16b7 = -5120 ;
							}
							break handled ;
						case 131 :
						case 132 :
							if( var_1697 == null && var_1657 >= 6 ) {
								sub_16b35( 17, 45 ) ;
							}
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
							}
							break handled ;
						case 135 :
							var_16c7 = 0 ;
							var_16bf = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								var_170f = !var_170f ;
								sub_1b95( 133 ) ;
							}
							break handled ;
						case 136 :
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
							}
							break handled ;
						case 143 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								if( var_169f != null ) {
									var_169f.var_172f = var_172f - 1 ;
								}
								sub_1b95( 144 ) ;
							}
							break handled ;
						case 146 :
							var_172f = 99 ;
							if( ac_d.sub_d2cf( 33024 ) ) {
								sub_1b95( 147 ) ;
							}
							break handled ;
						case 147 :
							if( sub_1d74() ) {
								sub_1b95( 0 ) ;
							}
							break handled ;
						case 148 :
							if( var_187f ) {
								sub_d11c() ;
								break handled ;
							}
							if( var_1757 -- > 0 && var_183f == 3 ) {
								if( ac_d.sub_d2cf( 4112 ) ) {
									var_170f = true ;
									sub_1b95( 149 ) ;
									break handled ;
								}
								if( ac_d.sub_d2cf( 8256 ) ) {
									var_170f = false ;
									sub_1b95( 149 ) ;
									break handled ;
								}
								if( !ac_d.sub_d304( 16388 ) && ( !var_170f || !ac_d.sub_d304( 2 ) )
										&& ( var_170f || !ac_d.sub_d304( 8 ) ) ) {
									break handled ;
								}
								sub_1b95( 19 ) ;
								break handled ;
							}
							sub_2764( 0 ) ;
							var_16d7 += 25 ;
							break handled ;
						case 149 :
							var_16af = var_170f ? -2560 : 2560 ;
							if( var_184f >= 12 && var_16af < 0 ) {
								var_16af = 0 ;
							}
							if( var_1857 >= 12 && var_16af > 0 ) {
								var_16af = 0 ;
							}
							if( var_187f ) {
								sub_d11c() ;
								break handled ;
							}
							if( var_183f != 3 ) {
								sub_2764( 0 ) ;
								break handled ;
							}
							if( !ac_d.sub_d304( 16388 ) && ( !var_170f || !ac_d.sub_d304( 2 ) )
									&& ( var_170f || !ac_d.sub_d304( 8 ) ) ) {
								if( ac_d.sub_d2cf( 4112 ) ) {
									var_170f = true ;
									sub_1b95( 149 ) ;
								} else if( ac_d.sub_d2cf( 8256 ) ) {
									var_170f = false ;
									sub_1b95( 149 ) ;
								}
								if( sub_1d74() ) {
									var_16c7 = 0 ;
									var_16bf = 0 ;
									var_16b7 = 0 ;
									var_16af = 0 ;
									var_1757 = 18 ;
									sub_1b95( 148 ) ;
								}
								break handled ;
							}
							sub_1b95( 19 ) ;
							break handled ;
						case 153 :
							var_16c7 = 0 ;
							var_16bf = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							// fall through
						case 154 :
						case 155 :
							if( sub_1d74() ) {
								sub_d11c() ;
							}
							break handled ;
						case 159 :
						case 160 :
						case 161 :
							// climb up one, two or three tiles
							if( sub_1d74() ) {
								if( var_17d7 == null ) {
									var_16d7 -= ( var_164f - 159 + 1 ) * 24 ;
								} else {
									var_16d7 = var_17d7.var_166f[ 1 ] + 1 ;
								}
								var_16cf += !var_170f ? ( var_166f[ 2 ] - var_166f[ 0 ] ) / 2
										: -( var_166f[ 2 ] - var_166f[ 0 ] ) / 2 ;
								sub_2516( 0, 9 ) ;
							}
							break handled ;
						default :
							if( sub_1d74() && !sub_d11c() ) {
								sub_2764( 0 ) ;
							}
							break handled ;
						}
						if( ac_d.sub_d2cf( 12378 ) ) {
							var_16b7 = 0 ;
							if( !var_170f && ac_d.sub_d2cf( 4114 ) || var_170f && ac_d.sub_d2cf( 8264 ) ) {
								sub_1b95( 56 ) ;
								break handled ;
							}
							sub_1b95( 52 ) ;
							break handled ;
						}
						if( var_1827 == 7 && ac_d.sub_d2cf( 16388 ) ) {
							sub_1b95( 80 ) ;
							var_16b7 = -1536 ;
							break handled ;
						}
						if( ac_d.sub_d2cf( 33024 ) ) {
							if( var_187f ) {
								sub_2516( 0, 8193 ) ;
								var_170f = !var_170f ;
								var_16b7 = 0 ;
								ac_d.sub_d3e5() ;
								break handled ;
							}
							if( var_183f != 7 && var_1847 != 7 ) {
								sub_2764( 2560 ) ;
								break handled ;
							}
							sub_1b95( 55 ) ;
							var_16b7 = 2048 ;
							break handled ;
						}
						if( ac_d.sub_d304( 65568 ) ) {
							sub_1b95( 81 ) ;
							var_16b7 = 0 ;
							break handled ;
						}
						sub_1b95( 54 ) ;
						var_16b7 = 0 ;
						break handled ;
					}
					var_18ef = true ;
					var_1917 = true ;
					var_192f = true ;
					if( var_1a87 == 2 ) {
						var_190f = true ;
					}
					var_16c7 = 1536 ;
					// initial jump velocity on the first frame
					if( var_1657 == 1 && var_165f == 0 && var_164f != 21 ) {
						if( var_164f == 23 ) {
							var_16af = var_170f ? 2560 : -2560 ;
						} else if( var_164f == 30 ) {
							var_16af = var_170f ? 1152 : -1152 ;
						} else if( var_164f == 17 ) {
							var_16af = var_170f ? -4864 : 4864 ;
						} else if( var_164f == 44 ) {
							var_16af = var_170f ? -3328 : 3328 ;
						} else if( var_164f == 27 ) {
							var_16af = 0 ;
						} else {
							var_16af = var_170f ? -2304 : 2304 ;
						}
						if( var_164f == 23 ) {
							var_16b7 = -6144 ;
						} else if( var_164f == 124 ) {
							var_16b7 = -5888 ;
						} else if( var_164f == 44 ) {
							var_16b7 = -4352 ;
						} else if( var_164f == 17 ) {
							var_16b7 = -7680 ;
						} else {
							var_16b7 = -5120 ;
						}
					}
					if( sub_3591() ) {
						if( var_1927 && var_163f != 144 && var_177f != 0 && !var_1887
								&& ( !var_170f ? var_1857 == 20 : var_184f == 20 ) ) {
							var_177f = 0 ;
							var_16c7 = 0 ;
							var_16bf = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( var_170f ) {
								var_16cf = var_166f[ 0 ] / 24 * 24 + 1 ;
							} else {
								var_16cf = var_166f[ 2 ] / 24 * 24 + 24 - 1 ;
							}
							sub_7007( 8, 7, 17, 201 ) ;
							ac_b.var_17e7.var_170f = var_170f ;
							ac_b.var_17e7.var_1627 = var_16cf << 8 ;
							ac_b.var_17e7.var_162f = var_16d7 << 8 ;
							ac_b.var_17e7.var_16cf = var_16cf ;
							ac_b.var_17e7.var_16d7 = var_16d7 ;
							ac_b.var_17e7.var_16c7 = 0 ;
							ac_b.var_17e7.var_16bf = 0 ;
							ac_b.var_17e7.var_16b7 = 0 ;
							ac_b.var_17e7.var_16af = 0 ;
							ac_b.var_17e7.sub_1f77() ;
							ac_d.sub_999e( ac_b.var_17e7 ) ;
							sub_1b95( 145 ) ;
							break handled ;
						}
						if( var_164f == 25 || var_164f == 30 || var_164f == 17 || var_164f == 21 ) {
							var_16af = var_16af > 0 ? 512 : -512 ;
						}
					}
					if( var_1827 >= 20 && var_16b7 < 0 ) {
						sub_2764( 0 ) ;
					}
					if( var_164f == 123 ) {
						ac_d.sub_d3e5() ;
					}
					if( var_164f == 123 ) {
						var_1917 = false ;
					}
					if( var_16b7 > 0
							&& ( var_183f >= 12 && var_1837 >= 12 && var_1837 != 23 || var_183f >= 12 || var_1847 >= 12 ) ) {
						sub_c969( false ) ;
					}
					if( var_1827 == 7 && var_183f == 7 ) {
						sub_2516( 53, 40 ) ;
						var_16af = 0 ;
						var_16b7 = 0 ;
						break handled ;
					}
					if( sub_1d74() ) {
						if( var_164f == 17 ) {
							sub_2516( 18, 36 ) ;
						} else {
							sub_2516( 51, 36 ) ;
						}
						sub_3197( true ) ;
					}
					break handled ;
				}
				sub_141cb() ;
				if( ac_d.sub_d5c5() ) {
					sub_107cf( 7, var_170f, var_16cf, var_16d7 ) ;
				}
			}
			if( var_164f == 89 ) {
				var_16af = 0 ;
			}
			if( ac_d.sub_d2cf( 33024 ) && sub_2d3b() ) {
				var_1697 = null ;
			} else if( !sub_d11c() ) {
				var_1697 = null ;
				var_18f7 = false ;
				sub_2764( 0 ) ;
			}
		}
		if( var_164f != 11 && var_1697 != null && var_1697.var_164f == 14 ) {
			var_1697 = null ;
		}
		if( var_183f != 2 && var_1827 != 2 && !sub_1335f() || var_164f == 131 || var_164f == 132 ) {
			if( var_1827 == 6 || var_183f == 6 ) {
				sub_6433( 18, 0, 0, this ) ;
			}
			if( ( var_1737 & 8 ) != 0 ) {
				var_190f = false ;
				var_1737 &= ~ 8 ;
			} else if( var_1737 == 0 ) {
				var_1737 = 1 ;
			}
			if( ( var_1737 & 4 ) != 0 ) {
				var_1737 &= ~ 4 ;
			} else if( var_190f ) {
				if( var_1a87 == 2 ) {
					if( var_197f != null ) {
						var_197f.sub_707f() ;
					}
					var_197f = null ;
					if( var_1737 < 2 ) {
						sub_1fd37( 0 ) ;
					} else {
						sub_be80( var_166f[ 0 ] + var_166f[ 2 ] << 7, var_166f[ 1 ] + var_166f[ 3 ] << 7 ) ;
						if( var_197f != null ) {
							if( var_197f.var_1697 == null ) {
								var_197f.sub_6fb7( 16, 15, 8, var_197f.var_172f + 1 ) ;
								var_197f.var_1697.var_170f = false ;
							}
							var_197f.var_1697.var_16cf = ( var_197f.var_166f[ 0 ] + var_197f.var_166f[ 2 ] ) / 2 ;
							var_197f.var_1697.var_16d7 = ( var_197f.var_166f[ 1 ] + var_197f.var_166f[ 3 ] ) / 2 ;
						}
					}
				}
				if( ac_d.sub_d304( 65568 ) && ( var_169f == null || var_169f.var_171f != 10 || var_169f.var_164f != 3 ) ) {
					if( var_1a87 == 0 ) {
						var_16af = 0 ;
						var_16b7 = 0 ;
						var_16c7 = 0 ;
						sub_1b95( var_164f == 89 ? 91 : 77 ) ;
					} else if( var_1a87 != 8 && ( var_1a87 != 1 || var_1a8f <= 0 ) || var_164f == 108 ) {
						if( var_1a87 == 2 ) {
							if( var_197f != null ) {
								if( var_197f.sub_23ae() ) {
									if( var_187f ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										var_16c7 = 0 ;
										sub_1b95( 114 ) ;
									} else {
										sub_1b95( 116 ) ;
									}
								} else {
									var_197f.sub_707f() ;
									var_197f = null ;
								}
							} else if( var_187f ) {
								var_16af = 0 ;
								var_16b7 = 0 ;
								var_16c7 = 0 ;
								sub_1b95( 115 ) ;
							}
							var_19b7 = 8 ;
						} else if( var_1a87 == 4 && var_1a97 > 0 ) {
							sub_1b95( 2 ) ;
							-- var_1a97 ;
							if( var_1a97 <= 0 ) {
								sub_1fd37( 0 ) ;
							}
							ac_d.sub_d3e5() ;
						}
					} else {
						var_16af = 0 ;
						var_16b7 = 0 ;
						var_16c7 = 0 ;
						sub_1b95( 108 ) ;
						ac_d.sub_d3e5() ;
						var_198f = 90 ;
						var_1657 = ( var_198f - 30 + 10 ) / 20 ;
						sub_1f77() ;
						sub_c644() ;
					}
				} else if( ac_d.sub_d304( 1 ) ) {
					ac_d.sub_3525( 16 ) ;
					ac_d.var_2c56.sub_1b95( 2 ) ;
				}
			}
			if( var_1827 == 7 || var_1827 == 9 ) {
				var_18f7 = false ;
			}
			if( var_18f7 ) {
				if( ac_d.sub_d304( 16398 ) ) {
					if( var_17ef != null && var_17ef.var_171f == 21 && ac_d.sub_d304( 16388 )
							&& ( var_187f || var_17d7 != null ) ) {
						sub_1b95( 27 ) ;
						var_16b7 = 0 ;
					} else if( !ac_d.sub_d304( 16388 ) && ( !var_170f || !ac_d.sub_d304( 2 ) )
							&& ( var_170f || !ac_d.sub_d304( 8 ) ) ) {
						if( !var_170f && ac_d.sub_d304( 2 ) || var_170f && ac_d.sub_d304( 8 ) ) {
							if( !var_187f && var_17d7 == null ) {
								sub_1b95( 23 ) ;
							} else if( var_164f != 89 && var_164f != 40 && var_164f != 38 ) {
								sub_1b95( 22 ) ;
							} else if( ac_d.sub_a7db( ( var_166f[ 0 ] + var_166f[ 2 ] ) / 2 / 24, var_166f[ 1 ] / 24 - 1 ) <= 12 ) {
								sub_1b95( 22 ) ;
							}
							var_16b7 = 0 ;
						}
					} else {
						var_16b7 = 0 ;
						if( ac_d.var_2c3e > 0 ) {
							sub_1b95( 3 ) ;
						} else if( var_164f != 15 && var_164f != 16 ) {
							if( var_164f != 89 && var_164f != 40 && var_164f != 38 ) {
								if( !var_187f && var_17d7 == null ) {
									sub_1b95( 25 ) ;
								} else {
									sub_1b95( 24 ) ;
								}
							} else if( ac_d.sub_a7db( ( var_166f[ 0 ] + var_166f[ 2 ] ) / 2 / 24, var_166f[ 1 ] / 24 - 1 ) <= 12 ) {
								sub_1b95( 24 ) ;
							}
						} else {
							sub_1b95( 17 ) ;
							ac_d.sub_d3e5() ;
						}
					}
					var_16af = 0 ;
					ac_d.sub_d3e5() ;
				} else if( ( var_170f && ac_d.sub_d36e( 8256 ) || !var_170f && ac_d.sub_d36e( 4112 ) ) && ac_d.var_2c3e > 0 ) {
					sub_1b95( 30 ) ;
					var_16af = 0 ;
					var_16b7 = 0 ;
				}
			}
			if( var_18ef ) {
				if( var_183f == 10 ) {
					sub_2516( 61, 137 ) ;
					var_16af = 0 ;
					var_16b7 = 0 ;
					var_16c7 = 0 ;
				} else if( var_1827 != 9 && var_182f != 9 || var_1837 != 9 ) {
					if( var_1917 && ( sub_2a8c() || sub_2bcc() ) ) {
						var_16af = 0 ;
						var_16b7 = 0 ;
						var_16c7 = 0 ;
					}
				} else if( ac_d.sub_d304( 16388 ) || var_164f == 51 ) {
					sub_2516( 61, 40 ) ;
					var_16af = 0 ;
					var_16b7 = 0 ;
					var_16c7 = 0 ;
				}
			}
			if( var_191f && ac_d.sub_d304( 33024 ) ) {
				sub_2764( 2560 ) ;
				if( var_1697 != null && var_1697.var_171f == 14 ) {
					sub_707f() ;
				}
			}
			if( var_18ff && ac_d.sub_d2cf( 4112 ) || var_1907 && ac_d.sub_d2cf( 8256 ) ) {
				sub_2516( 51, 32 ) ;
				var_16cf += var_170f ? -24 : 24 ;
				var_16af = var_170f ? -1536 : 1536 ;
				var_16b7 = -512 ;
			}
			if( var_1927 && ( ac_d.sub_d2cf( 16388 ) || ac_d.sub_d304( 16388 )
					|| var_170f && ( ac_d.sub_d2cf( 8264 ) || ac_d.sub_d304( 8264 ) )
					|| !var_170f && ( ac_d.sub_d2cf( 4114 ) || ac_d.sub_d304( 4114 ) ) ) ) {
				var_177f = 1 ;
				ac_d.sub_d3e5() ;
			}
			if( var_192f && var_1827 == 5 ) {
				sub_1b95( 46 ) ;
				var_16c7 = 0 ;
				var_16bf = 0 ;
				var_16b7 = 0 ;
				var_16af = 0 ;
				var_16d7 = var_166f[ 1 ] / 24 * 24 + 12 ;
			}
			if( ( var_183f == 13 || var_183f == 12 || var_183f == 24 || var_183f == 25 || var_183f == 26
					|| var_183f == 27 || var_183f >= 14 && var_183f <= 17 && ac_d.sub_d304( 33024 ) ) && var_164f != 33
					&& var_164f != 24 && var_164f != 25 ) {
				sub_b3fd() ;
			}
			return ;
		}
		var_16b7 = 0 ;
		var_16c7 = 0 ;
		sub_1b95( 58 ) ;
	}

    /**
     * Sets the initial facing, state and velocity based on the level type.
     */
    private void sub_b3fd() {
        var_170f = var_183f == 26 || var_183f == 27
                || var_183f == 13 || var_183f == 16 || var_183f == 17;
        sub_1b95(33);
        var_1697 = null;
        var_16af = var_170f ? -3072 : 3072;
        var_16b7 = (var_183f <= 13) ? 1536 : 768;
        var_16c7 = 0;
    }

    /**
     * Moves the anchor point toward the lock target (or ahead of the actor),
     * reacts when it reaches the target, and pulls it back otherwise.
     */
    private void sub_b4de() {
        int playerX = var_1677[0] + var_1677[2] << 7;
        int playerY = var_1677[1] + var_1677[3] << 7;
        if (var_194f == 0 && var_1957 == 0) {
            var_1947 = 0;
            var_194f = playerX;
            var_1957 = playerY;
        }
        int targetX, targetY;
        if (var_197f == null) {
            targetX = var_170f ? playerX - 35840 : playerX + 35840;
            targetY = playerY;
        } else {
            targetX = var_197f.var_166f[0] + var_197f.var_166f[2] << 7;
            targetY = var_197f.var_166f[1] + var_197f.var_166f[3] << 7;
        }
        if (var_1947 == 0) {
            int dist = ac_d.sub_aa02(targetX - var_194f, targetY - var_1957);
            if (dist == 0) {
                var_194f = targetX;
                var_1957 = targetY;
            } else {
                var_194f += 17920 * (targetX - var_194f) / dist;
                var_1957 += 17920 * (targetY - var_1957) / dist;
            }
            if (dist < 17920) {
                if (var_197f == null) {
                    var_1947 = 1;
                    return;
                }
                if (var_197f.var_171f == 3 && var_197f.var_164f == 8) {
                    sub_1b95(118);
                    var_194f = targetX;
                    var_1957 = targetY;
                    if (var_197f.var_1697 != null) {
                        var_197f.sub_707f();
                    }
                    var_197f = null;
                    var_1a6f = var_170f ? 3840 : -3840;
                    var_1a67 = -var_1a6f / 5;
                    var_1a57 = ac_d.sub_aa02(targetX - playerX, targetY - playerY) / 2560 + 4;
                    return;
                }
                if (var_197f.var_171f == 22 && (var_169f == null || var_169f.var_164f != 7)) {
                    if (sub_1053d(65568) || var_164f == 116) {
                        sub_1b95(155);
                        var_197f.sub_1b95(7);
                        sub_1b2a(var_197f);
                        var_197f.var_1697 = null;
                        var_197f = null;
                        var_1697 = null;
                        var_1957 = 0;
                        var_194f = 0;
                        return;
                    }
                    if (var_19b7 <= 0) {
                        sub_1b95(153);
                        var_197f.sub_1b95(5);
                        var_1697 = null;
                        var_197f = null;
                        var_1957 = 0;
                        var_194f = 0;
                        return;
                    }
                    sub_1b95(152);
                    var_197f.sub_1b95(6);
                    sub_1b2a(var_197f);
                    sub_18ad1(8, var_16cf + 40, var_166f[1]);
                    return;
                }
                if (var_197f.var_171f == 11) {
                    if (sub_1053d(65568) || var_164f == 116) {
                        if (ac_d.sub_ceeb(16)) {
                            sub_141a3(4);
                            ac_d.sub_cf20(16);
                        }
                        sub_1b95(122);
                        var_197f.sub_1b95(26);
                        sub_1b2a(var_197f);
                        var_197f = null;
                        var_1957 = 0;
                        var_194f = 0;
                        return;
                    }
                    if (var_19b7 <= 0) {
                        sub_1b95(153);
                        var_197f.sub_1b95(2);
                        var_1697 = null;
                        var_197f = null;
                        var_1957 = 0;
                        var_194f = 0;
                        return;
                    }
                    sub_1b95(152);
                    var_197f.sub_1b95(29);
                    sub_1b2a(var_197f);
                    sub_18ad1(8, var_16cf, var_166f[1] - 40);
                    return;
                }
            }
        } else {
            int dist = ac_d.sub_aa02(var_194f - playerX, var_1957 - playerY);
            if (dist == 0) {
                var_194f = playerX;
                var_1957 = playerY;
            } else {
                var_194f -= 17920 * (var_194f - playerX) / dist;
                var_1957 -= 17920 * (var_1957 - playerY) / dist;
            }
            if (dist < 17920) {
                var_194f = 0;
                var_1957 = 0;
                var_197f = null;
                sub_d11c();
            }
        }
    }

    /**
     * Swing update: pendulum physics around the anchor, input for jumping
     * off, pushing the swing and changing the rope length, then places the
     * player on the rope.
     */
    private void sub_b958() {
        if (var_1a67 != 0 || var_1a6f != 0) {
            var_1a6f += var_1a67 << 1;
            var_1a67 -= ac_d.sub_a940(var_1a6f >> 8) << 1;
            int prevDir = var_1947;
            var_1947 = var_1a6f > 0 ? 1 : -1;
            if (prevDir != var_1947) {
                var_1a67 -= var_1a67 >> 3;
            }
            ac_d.var_2d1e.var_170f = var_1a67 < 0;
        }
        if (ac_d.sub_d36e(4112)) {
            var_170f = true;
        } else if (ac_d.sub_d36e(8256)) {
            var_170f = false;
        } else {
            if (ac_d.sub_d2cf(2)) {
                var_170f = true;
                sub_1b95(51);
                var_16af = var_170f ? -2304 : 2304;
                var_16b7 = -2560;
                var_194f = 0;
                var_1957 = 0;
                var_197f = null;
                return;
            } else if (ac_d.sub_d2cf(8)) {
                var_170f = false;
                sub_1b95(51);
                var_16af = var_170f ? -2304 : 2304;
                var_16b7 = -2560;
                var_194f = 0;
                var_1957 = 0;
                var_197f = null;
                return;
            } else if (ac_d.sub_d2cf(8256)) {
                if (var_1a6f <= 0 && var_1a67 >= 0) {
                    if (var_1a6f <= 0 && var_1a6f > -1280) {
                        var_1a6f = -1280;
                    } else {
                        var_1a6f += 512;
                    }
                    var_1a67 += (20480 + var_1a6f) / 80;
                }
                sub_1b95(118);
            } else if (ac_d.sub_d2cf(4112)) {
                if (var_1a6f >= 0 && var_1a67 <= 0) {
                    if (var_1a6f >= 0 && var_1a6f < 1280) {
                        var_1a6f = 1280;
                    } else {
                        var_1a6f -= 512;
                    }
                    var_1a67 -= (20480 - var_1a6f) / 80;
                }
                sub_1b95(118);
            } else if (ac_d.sub_d2cf(16388)) {
                if (var_1a57 > 8) var_1a57--;
            } else if (ac_d.sub_d2cf(33024)) {
                if (var_1a57 < 12) var_1a57++;
            } else if (var_164f != 117 && (sub_1d74() || var_1657 == 0)) {
                sub_1b95(117);
            }
        }
        if (var_1a57 > 16) var_1a57 = 16;
        if (var_1a57 < 4) var_1a57 = 4;
        if (var_1a57 > 12) var_1a57--;
        if (var_1a57 < 8) var_1a57++;
        ac_b pl = ac_d.var_2d1e;
        int radius = var_1a57 * 2560;
        int offsetX = radius * ac_d.sub_a940(var_1a6f >> 8) >> 8;
        int offsetY = radius * ac_d.sub_a98f(var_1a6f >> 8) >> 8;
        pl.var_1627 = var_194f + offsetX;
        pl.var_162f = var_1957 + Math.abs(offsetY);
        pl.var_16cf = pl.var_1627 >> 8;
        pl.var_16d7 = pl.var_162f >> 8;
        pl.var_16c7 = 0;
        pl.var_16bf = 0;
        pl.var_16b7 = 0;
        pl.var_16af = 0;
        if (var_1a6f < -15360) {
            var_1a6f = -15360;
            var_1a67 = 0;
        }
        if (var_1a6f > 15360) {
            var_1a6f = 15360;
            var_1a67 = 0;
        }
        if ((var_1a6f & ~0x7f) == 0 && (var_1a67 & ~0x7f) == 0) {
            var_1a67 = 0;
            var_1a6f = 0;
        }
    }

    /**
     * Render the sprite. Computes the screen position relative to the view
     * and selects the animation frame based on the current swing angle and
     * facing direction.
     */
    private void sub_bdea(Graphics g) {
        int px = 0 + (var_1627 >> 8) - ac_d.var_2a0e;
        int py = 0 + (var_162f >> 8) - ac_d.var_2a16;
        int rotation = var_1a6f * (var_170f ? -1 : 1);
        int index = (rotation + 23040 + 2560) / 5120;
        var_168f.sub_1c74(g, 412 + index, px, py, var_1637, 0, 0);
    }

    /**
     * Find the best nearby target for auto-lock. Collects the eligible
     * actors in range and selects the closest one.
     */
    private void sub_be80(int cx, int cy) {
        for (int j = 0; j < 32; j++) {
            var_1987[j] = null;
        }
        int count = 0;
        ac_b player = ac_d.var_2d1e;
        for (int i = 0; i < ac_d.var_2d4e; i++) {
            ac_b a;
            if ((a = ac_d.var_2d46[i]) != null
                    && ((a.var_171f == 3 && a.var_164f == 8
                    && ac_d.sub_aa02(a.var_16cf - player.var_16cf, a.var_16d7 - player.var_16d7) < 280
                    || a.var_171f == 22 && (a.var_164f == 5 || a.var_164f == 6))
                    && player.var_1737 <= 2 && player.sub_142fe(a) && var_16d7 > a.var_16d7
                    || a.var_171f == 11 && (a.var_164f == 3 || a.var_164f == 2)
                    && Math.abs(a.var_16d7 - player.var_16d7) / 24 < 2
                    && ac_d.sub_aa02(a.var_16cf - player.var_16cf, a.var_16d7 - player.var_16d7) < 280
                    && a.var_1767 == 2)
                    && player.sub_142fe(a) && player.var_1737 <= 2) {
                var_1987[count++] = a;
            }
        }
        int bestDist = ac_d.sub_aa02(61440, 76032);
        for (int i = 0; i < 32 && var_1987[i] != null; i++) {
            var_1987[i].sub_1f77();
            int d;
            if (((d = ac_d.sub_aa02((var_1987[i].var_166f[0] + var_1987[i].var_166f[2] << 7) - cx,
                    (var_1987[i].var_166f[1] + var_1987[i].var_166f[3] << 7) - cy)) < bestDist
                    || var_1987[i].var_171f != 3 && var_197f != null && var_197f.var_171f == 3)
                    && (var_1987[i].var_171f != 3 || var_197f == null || var_197f.var_171f == 3)) {
                bestDist = d;
                var_197f = var_1987[i];
                var_17df = var_197f;
            }
        }
        if (var_197f != null && var_197f.var_171f == 22
                && !sub_75bf(ac_d.var_2d1e.var_164f)) {
            var_197f = null;
            var_17df = null;
        }
    }

    /**
     * Probe a line from the given position along the aiming angle and lock
     * onto the first targetable actor it touches. Stops at solid cells or
     * when leaving the visible area.
     */
    private void probeForTarget(int pX, int pY) {
        int count = 0;
        for (int i = 0; i < 32; i++) {
            var_1987[i] = null;
        }
        for (int i = 0; i < ac_d.var_2d4e; i++) {
            ac_b a;
            if ((a = ac_d.var_2d46[i]) != null && ac_d.var_2d1e.var_1737 <= 2
                    && (var_1a87 == 1 && (a.var_171f == 11 || a.var_171f == 7 || a.var_171f == 33
                    || a.var_171f == 32 || a.var_171f == 17
                    || a.var_171f == 4 && a.var_164f == 23 || a.var_171f == 4 && a.var_164f == 72
                    || a.var_171f == 4 && a.var_164f == 73 || a.var_171f == 4 && a.var_164f == 87
                    || a.var_171f == 12 && a.var_164f == 4 || a.var_171f == 19 && a.var_164f == 2
                    || a.var_171f == 3 && a.var_164f == 18 || a.var_171f == 3 && a.var_164f == 33
                    || a.var_171f == 3 && a.var_164f == 30)
                    || var_1a87 == 8 && a.var_171f == 3 && a.var_164f == 8)
                    && a.sub_23ae()) {
                var_1987[count++] = a;
            }
        }
        var_195f = pX;
        var_1967 = pY;
        var_196f = var_195f;
        var_1977 = var_1967;
        // Step along the probe direction
        int stepX = 2 * ac_d.sub_a98f(90 - var_198f) * (var_170f ? -1 : 1);
        int stepY = -2 * ac_d.sub_a940(90 - var_198f);
        int lastCellX = (var_195f >> 8) / 24;
        int lastCellY = (var_1967 >> 8) / 24;
        while (true) {
            int cellX = (var_196f >> 8) / 24;
            int cellY = (var_1977 >> 8) / 24;
            if (var_196f < ac_d.var_2a0e << 8 || var_196f > ac_d.var_2a0e + 240 << 8) {
                return;
            }
            if (var_1977 < ac_d.var_2a16 << 8 || var_1977 > ac_d.var_2a16 + 297 << 8) {
                break;
            }
            if (var_195f == var_196f && var_1967 == var_1977) {
                if (ac_d.sub_a7db(cellX, cellY) >= 12) {
                    return;
                }
            } else if (lastCellX != cellX || lastCellY != cellY) {
                if (ac_d.sub_a7db(cellX, cellY) >= 12) {
                    return;
                }
                lastCellX = cellX;
                lastCellY = cellY;
            }
            for (int b = 0; b < 32 && var_1987[b] != null; b++) {
                ac_b c;
                (c = var_1987[b]).sub_1f77();
                if (sub_233a(var_196f >> 8, var_1977 >> 8, c.var_166f)) {
                    var_17df = c;
                    var_197f = c;
                    return;
                }
            }
            var_196f += stepX;
            var_1977 += stepY;
        }
    }

    /**
     * Handle aiming and firing the projectile. Updates the angle based on
     * input, locks onto a reachable target if possible, and may consume
     * ammo.
     */
    private void sub_c644() {
        var_1657 = (var_198f - 30 + 10) / 20;
        if ((ac_d.var_2d36.var_1637 & 0x80) != 0 && (var_1a87 != 1 || var_1a8f > 0)) {
            if (var_164f == 49 || var_164f == 46 || var_164f == 45) {
                var_198f = 90;
            } else {
                if (ac_d.sub_d2cf(16388)) {
                    var_198f -= 5;
                } else if (ac_d.sub_d2cf(33024)) {
                    var_198f += 5;
                }
                if (var_170f) {
                    if (ac_d.sub_d2cf(128)) {
                        var_198f = 130;
                    } else if (ac_d.sub_d2cf(2)) {
                        var_198f = 50;
                    }
                } else if (ac_d.sub_d2cf(512)) {
                    var_198f = 130;
                } else if (ac_d.sub_d2cf(8)) {
                    var_198f = 50;
                }
                if (var_198f > 150) var_198f = 150;
                if (var_198f < 30) var_198f = 30;
            }
            if (var_197f != null && var_197f.var_1697 != null
                    && var_197f.var_1697.var_171f == 16) {
                var_197f.sub_707f();
            }
            var_197f = null;
            probeForTarget(var_1677[0] + var_1677[2] << 7,
                    var_1677[1] + var_1677[3] << 7);
            if (ac_d.sub_d304(65568)) {
                var_16c7 = var_16bf = var_16b7 = var_16af = 0;
                sub_1b95((var_164f == 49 || var_164f == 46 || var_164f == 45) ? 50 : 109);
                ac_d.var_2d36.var_170f = var_170f;
                ac_d.var_2d36.var_1627 = var_195f;
                ac_d.var_2d36.var_162f = var_1967;
                ac_d.var_2d36.var_16cf = var_195f >> 8;
                ac_d.var_2d36.var_16d7 = var_1967 >> 8;
                ac_d.var_2d36.var_1637 &= ~0x80;
                ac_d.var_2d36.var_1657 = (var_198f - 30 + 10) / 20;
                var_17df = null;
                if (var_1a87 == 1) {
                    ac_d.var_2d36.sub_1b95(1);
                    var_1a8f--;
                } else if (var_1a87 == 8) {
                    ac_d.var_2d36.sub_1b95(7);
                }
                if (var_1a87 != 1 || var_1a8f > 0) {
                    if (var_164f == 108) {
                        var_1657 = (var_198f - 30 + 10) / 20 * 2;
                    }
                } else {
                    sub_1fd37(0);
                    if (var_164f == 49 || var_164f == 50) {
                        sub_1b95(46);
                    } else {
                        sub_d11c();
                    }
                }
            }
        }
    }

    /**
     * Place the actor onto the ground surface below its box, either after
     * a landing or otherwise, and trigger the matching state transition.
     */
    private void sub_c969(boolean landing) {
        boolean ok = false;
        var_16d7 = (var_166f[3] + 1) / 24 * 24;
        var_16d7--;
        if (landing) {
            if (var_183f != 3 && var_1847 == 3) {
                var_16d7 += 24;
            }
        } else if (var_183f < 12 && var_1847 >= 12) {
            var_16d7 += 24;
        }
        var_16b7 = 1;
        if (landing) {
            var_16c7 = var_16bf = var_16b7 = var_16af = 0;
            var_1757 = 18;
            sub_1b95(148);
        } else if (var_164f == 18 || var_163f == 18) {
            sub_1b95(38);
            var_16af = 0;
        } else {
            if ((var_16d7 - var_18d7) / 24 >= 6) {
                sub_1b95(38);
            } else {
                sub_1b95(7);
            }
            var_16af = 0;
            ok = true;
        }
        if (var_164f != 18 && var_163f != 18 && !landing
                && ok && (var_16d7 - var_18d7) / 24 >= 8
                && !var_17a7) {
            sub_6433(21, 0, 0, this);
        }
    }

    private void sub_caf7() {
        if(this.var_169f.var_164f == 2) {
            if(this.var_170f && ac_d.sub_d2cf(8)) {
                this.sub_1b2a(null);
                this.var_170f = false;
                this.sub_1b95(25);
            }
            else if(!this.var_170f && ac_d.sub_d2cf(2)) {
                this.sub_1b2a(null);
                this.var_170f = true;
                this.sub_1b95(25);
            }

        }

        if(this.var_169f != null) {
            this.var_16c7 = 0;
            this.var_16bf = 0;
            this.var_16af = 0;
            int t1;
            int t2;
            boolean lean_right = (this.var_169f.var_166f[0] + this.var_169f.var_166f[2]) >> 1 > this.var_169f.var_16cf;
            if(this.var_169f.var_166f[0] == this.var_169f.var_166f[2]) {
                t2 = t1 = this.var_169f.var_166f[0];
            } else if(lean_right) {
                t2 = this.var_169f.var_166f[0];
                t1 = this.var_169f.var_166f[2];
            } else {
                t2 = this.var_169f.var_166f[2];
                t1 = this.var_169f.var_166f[0];
            }
            int s1 = this.var_169f.var_166f[1];
            int s2 = this.var_169f.var_166f[3];
            this.var_170f = !lean_right;
            this.var_16cf += this.var_16af >> 8;
            boolean aligned = false;
            if(this.var_169f.var_164f == 3 || this.var_169f.var_164f == 21 || this.var_169f.var_164f == 2 && this.var_169f.var_1777 == 1) {
                this.var_16af = 0;
                this.var_16cf = t1;
                aligned = true;
            } else if(lean_right) {
                if(this.var_16cf >= t1) {
                    aligned = true;
                    this.var_16cf = t1;
                } else if(this.var_16cf < t2) {
                    this.sub_2764(0);
                    this.sub_1b2a(null);
                    return;
                }
            } else if(this.var_16cf <= t1) {
                aligned = true;
                this.var_16cf = t1;
            } else if(this.var_16cf > t2) {
                this.sub_2764(0);
                this.sub_1b2a(null);
                return;
            }
            if(this.var_164f == 94 || this.var_164f == 95 || this.var_164f == 92) {
                if(!aligned) {
                    this.var_16af = this.var_170f ? -1024 : 1024;
                    this.sub_1b95(94);
                } else {
                    this.var_16af = 0;
                    if(this.var_169f.var_164f == 3) {
                        this.sub_1b95(92);
                    }
                    else if(this.var_169f.var_164f == 2) {
                        this.sub_1b95(95);
                    }
                }
            }
            if(this.var_169f.var_164f == 3 || this.var_169f.var_164f == 21 || this.var_169f.var_164f == 2 && this.var_169f.var_1777 == 1) {
                this.var_16d7 = s1;
            }
            else {
                int cur_x;
                if(lean_right)
                    cur_x = this.var_16cf - t2;
                else
                    cur_x = t2 - this.var_16cf;

                // height along the slope, interpolated in 8.8 fixed point
                this.var_16d7 = (s2 -
                        ((s2 - s1) * (cur_x << 8) / (lean_right ? t1 - t2 : t2 - t1) >> 8));
            }
            if(this.var_164f == 92 && this.var_169f.var_164f == 3) {
                if(this.var_169f.var_1757 > 4 && this.var_169f.var_1757 < 6) {
                    if(this.var_1697 == null)
                        this.sub_6fb7(14, 13, this.var_170f ? 9 : 10, 302);

                    this.var_1697.var_16d7 = this.var_166f[1] - 20;
                    this.var_1697.var_16cf = this.var_16cf + (this.var_170f ? 40 : -40);
                    this.var_1697.var_170f = false;
                    this.var_1697.var_1637 &= ~0x80;
                    if(this.var_170f ? ac_d.sub_d2cf(24652) : ac_d.sub_d2cf(20502)) {
                        if(this.var_1697 != null)
                            this.sub_707f();
                        this.sub_1b95(93);
                        this.var_169f.var_1637 |= 64;
                    }
                }
                else if(this.var_1697 != null)
                    this.var_1697.var_1637 |= 0x80;
            }
            else if(aligned && this.var_164f != 35 && this.var_164f != 92)
            {
                if(ac_d.sub_d2cf(65568)) {
                    this.sub_1b95(35);
                }
            }
            else if(this.var_164f == 35 && this.sub_1d74()) {
                this.sub_1b95(92);
                this.var_169f.sub_1b95(3);
            }
        }
    }

    private boolean sub_d11c() {
        this.var_1a4f = null;
        this.var_173f = 0;
        var_18ef = true;
        var_18f7 = true;
        var_190f = true;
        if(this.var_164f == 89) {
            if(ac_d.sub_d2cf(4112)) {
                if(this.var_170f) {
                    if(ac_d.var_2ee6 < 4 && !ac_d.sub_d36e(4112))
                        this.sub_1b95(40);
                    else
                        this.sub_1b95(38);
                    this.var_16af = this.sub_3591() ? 0 : (ac_d.var_2ee6 < 4 ? -1280 : -4608);
                }
                else
                    this.var_170f = true;
            }
            else if(ac_d.sub_d2cf(8256)) {
                if(!this.var_170f) {
                    if(ac_d.var_2ee6 < 4 && !ac_d.sub_d36e(8256))
                        this.sub_1b95(40);
                    else
                        this.sub_1b95(38);
                    this.var_16af = this.sub_3591() ? 0 : (ac_d.var_2ee6 < 4 ? 1280 : 4608);
                }
                else
                    this.var_170f = false;
            }
            if(!ac_d.sub_d2cf(16388)) {
                if(!var_187f && var_17d7 == null)
                    return false;
                else
                    return true;
            }
        }
        if((this.var_1737 & 8) == 0 && (var_1a9f & 1) != 0) {
            if(this.var_170f ? ac_d.sub_d2cf(4112) && ac_d.sub_d36e(4112) : ac_d.sub_d2cf(8256) && ac_d.sub_d36e(8256)) {
                this.sub_1b95(15);
                if(this.var_170f)
                    this.var_16af = var_185f >= 18 && var_185f <= 23 ? -512 : -3328;
                else
                    this.var_16af = var_1867 >= 18 && var_1867 <= 23 ? 512 : 3328;
                return true;
            }
        }
        if(ac_d.sub_d2cf(4112)) {
            if(this.var_170f)
                return this.chaseAction();
            if(this.var_1737 == 0) {
                this.sub_1b95(12);
                this.var_16af = -4096;
                this.var_16af = this.sub_3591() ? 0 : this.var_16af;
                return true;
            }
            else
                this.var_170f = true;
        }
        else if(ac_d.sub_d2cf(8256)) {
            if(!this.var_170f)
                return this.chaseAction();
            if(this.var_1737 == 0) {
                this.sub_1b95(12);
                this.var_16af = 4096;
                this.var_16af = this.sub_3591() ? 0 : this.var_16af;
                return true;
            }
            else
                this.var_170f = false;
        }
        else if((this.var_164f == 14 && var_18df >= 8 || this.var_164f == 13) && (this.var_164f != 13 || !this.sub_1d74())) {
            this.sub_1b95(13);
            this.var_16af = 0;
            return true;
        }
        return this.sub_d517();
    }

    private boolean sub_d517() {
        this.var_16af = 0;
        this.var_16b7 = 0;
        if(!var_187f && var_17d7 == null) {
            this.sub_2764(0);
            var_18f7 = false;
            var_190f = false;
            return false;
        }
        if(this.var_164f == 89) {
            if(ac_d.sub_a7db((this.var_166f[0] + this.var_166f[2]) / 2 / 24, this.var_166f[1] / 24 - 1) <= 12 && ac_d.sub_d2cf(16388)) {
                this.sub_1b95(90);
                ac_d.sub_d3e5();
            }
        }
        else if(this.var_164f == 3 && ac_d.sub_d2cf(49412)) {
            this.sub_1b95(8);
            var_18f7 = false;
        }
        else if(this.var_164f != 3 && ac_d.sub_d2cf(33024)) {
            if(ac_d.sub_d5c5())
                this.var_1697 = null;
            this.sub_1b95(88);
        }
        else if(ac_d.sub_d2cf(16388) && var_1837 == 7) {
            this.sub_2516(53, 40);
            this.var_16af = 0;
            this.var_16b7 = 0;
        }
        else if(ac_d.var_2c3e > 0)
            this.sub_1b95(3);
        else if(ac_d.var_29ee % 100 == 0)
            this.sub_1b95(1);
        else if(this.var_164f == 1 && !this.sub_1d74())
            return true;
        else if ((this.var_1737 & 8) != 0) {
            sub_1b95(142);
        }
        else {
            if(this.var_164f == 91) {
                this.sub_1b95(89);
            }
            else
                this.sub_1b95(0);
        }
        if(this.var_164f == 3)
            var_18f7 = false;
        return true;
    }

    private boolean chaseAction() {
        if(ac_d.sub_d5c5())
            this.var_1697 = null;
        this.var_16b7 = 0;

        if(!var_187f && var_17d7 == null) {
            var_18f7 = false;
            var_190f = false;
            return false;
        }
        if((this.var_1737 & 8) != 0) {
            sub_1b95(141);
            this.var_16af = this.var_170f ? -1280 : 1280;
        }
        else if(var_183f > 18 && (this.var_170f && var_186f < 12 && !var_188f || !this.var_170f && var_1877 < 12 && !var_1897)) {
            this.sub_1b95(31);
            this.var_16af = this.var_170f ? -1280 : 1280;
        }
        else {
            if(this.var_164f != 14)
                var_18df = 0;
            this.sub_1b95(14);
            if(this.var_170f)
                this.var_16af = var_185f >= 18 && var_185f <= 23 ? -512 : -2560;
            else
                this.var_16af = var_1867 >= 18 && var_1867 <= 23 ? 512 : 2560;
        }
        if(var_183f == 14 || var_183f == 15)
            this.var_16b7 = this.var_16af >> 1;
        else if(var_183f == 17 || var_183f == 16)
            this.var_16b7 = -this.var_16af >> 1;
        if(this.var_16b7 < 0)
            this.var_16b7 = 0;
        return true;
    }

    private void sub_d948() {
        boolean applyFrictionY = true;
        boolean applyFrictionX = true;
        this.sub_3764();
        if(var_18cf > 0)
            var_18cf--;
        if(var_17cf[1] <= 0)
            this.sub_1b95(2);
        switch(this.var_164f) {
            default:
                break;

            case 1:
                if(this.sub_1d74() && var_17df.var_171f == 28 && var_17df.var_164f == 1) {
                    this.sub_1b95(14);
                    break;
                }

            case 5:
            case 10:
                if(!this.sub_1d74())
                    break;
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                if(ac_d.sub_d304(65568)) {
                    ac_b guy;
                    if(var_199f >= 0 && !var_19a7) {
                        this.var_199f++;
                        ac_d.var_2a7e = ac_d.var_2a76 - this.var_199f;
                        if(ac_d.var_2a7e <= -15)
                            this.var_19a7 = true;
                    }
                    else {
                        if((guy = this.findNearestTarget()) != null && this.var_16cf <= guy.var_16cf) {
                            this.sub_1b95(5);
                            this.var_170f = true;
                        } else {
                            this.sub_1b95(5);
                            this.var_170f = false;
                        }
                        this.var_16a7.sub_1b95(0);
                    }
                }
                else if(ac_d.sub_d2cf(4112)) {
                    if(!this.var_188f) {
                        if(this.var_16af > -2048)
                            this.var_16af -= 768;
                        if(this.var_16af < -2048)
                            this.var_16af = -2048;
                        applyFrictionX = false;
                        this.sub_1b95(3);
                        this.var_170f = false;
                        this.var_16a7.sub_1b95(2);
                        this.var_16a7.var_170f = false;
                    }
                }
                else if(ac_d.sub_d2cf(8256)) {
                    if(!this.var_1897) {
                        if(this.var_16af < 2048)
                            this.var_16af += 768;
                        if(this.var_16af > 2048)
                            this.var_16af = 2048;
                        applyFrictionX = false;
                        this.sub_1b95(3);
                        this.var_170f = true;
                        this.var_16a7.sub_1b95(2);
                        this.var_16a7.var_170f = true;
                    }
                }
                else if(ac_d.sub_d2cf(16388) && ac_d.var_2a4e > ac_d.var_2ade) {
                    if(this.var_16b7 > -2048 + ac_d.var_2a8e)
                        this.var_16b7 -= 768;
                    if(this.var_16b7 < -2048 + ac_d.var_2a8e)
                        this.var_16b7 = -2048 + ac_d.var_2a8e;
                    applyFrictionY = false;
                    this.var_170f = false;
                    this.sub_1b95(7);
                    this.var_16a7.sub_1b95(0);
                }
                else if(ac_d.sub_d2cf(33024) && ac_d.var_2a4e < ac_d.var_2ae6) {
                    if(this.var_16b7 < 2048 + ac_d.var_2a8e)
                        this.var_16b7 += 768;
                    if(this.var_16b7 > 2048 + ac_d.var_2a8e)
                        this.var_16b7 = 2048 + ac_d.var_2a8e;
                    applyFrictionY = false;
                    this.var_170f = false;
                    this.sub_1b95(8);
                    this.var_16a7.sub_1b95(0);
                }
                else {
                    this.var_170f = false;
                    this.sub_1b95(0);
                    this.var_16a7.sub_1b95(0);
                }
                break;
            case 6:
            case 12:
                if(this.sub_1d74()) {
                    if(this.var_164f == 6) {
                        this.var_199f = -1;
                        this.var_19a7 = false;
                    }
                    this.sub_1b95(0);
                    this.var_16a7.sub_1b95(0);
                    ac_d.var_2a7e = ac_d.var_2a76;
                }
                break;

            case 2:
                this.var_16af >>= 1;
                this.var_16b7 >>= 1;
                applyFrictionX = false;
                applyFrictionY = false;
                if(this.sub_1d74())
                    ac_d.sub_3525(12);
                break;

            case 13:
            case 14:
                if(this.sub_1d74())
                    this.sub_1b95(0);
                break;

            case 9:
                if(ac_d.sub_d2cf(4112)) {
                    this.var_16cf--;
                    this.var_16a7.sub_1b95(2);
                    this.var_16a7.var_170f = false;
                }
                else if(ac_d.sub_d2cf(8256)) {
                    this.var_16cf++;
                    this.var_16a7.sub_1b95(2);
                    this.var_16a7.var_170f = true;
                }
                break;
        }
        if(applyFrictionX)
        {
            if(this.var_16af > 768)
                this.var_16af -= 768;
            else if(this.var_16af < -768)
                this.var_16af += 768;
            else
                this.var_16af = 0;
        }
        if(applyFrictionY)
        {
            if(this.var_16b7 > 768 + ac_d.var_2a8e)
                this.var_16b7 -= 768;
            else if(this.var_16b7 < -768 + ac_d.var_2a8e)
                this.var_16b7 += 768;
            else
                this.var_16b7 = ac_d.var_2a8e;
        }
        this.sub_decb(true);
    }

    public final void sub_decb(boolean synch) {
        if (this.var_16a7 == null)
            return;

        if (this.var_16a7.var_170f)
            this.var_16a7.var_1637 |= 1;
        else
            this.var_16a7.var_1637 &= -1 ^ 1;
        if(synch) {
            this.var_16a7.var_16cf = this.var_16cf;
            this.var_16a7.var_16d7 = this.var_16d7;
            this.var_16a7.var_16af = this.var_16af;
            this.var_16a7.var_16b7 = this.var_16b7;
            this.var_16a7.var_16bf = this.var_16bf;
            this.var_16a7.var_16c7 = this.var_16c7;
            return;
        }
        this.var_16a7.var_16b7 = this.var_16a7.var_16b7 * 4 / 5;
        this.var_16a7.var_16c7 = this.var_16a7.var_16bf =
                this.var_16a7.var_16af = 0;
        if (this.var_16a7.var_16d7 > ac_d.var_2a16 + 297 + 148) {
            this.var_16a7.sub_1ad7();
            this.var_16a7 = null;
        }
    }

    private ac_b findNearestTarget() {
        ac_b candidate = null;
        int minDist = 200000;
        for (int i = 0; i < ac_d.var_2d5e; i++) {
            ac_b entity = ac_d.var_2d56[i];
            if (entity != null && entity.var_1727 < 0)
                if (entity.var_171f == 26 || entity.var_171f == 30 || entity.var_171f == 31 || entity.var_171f == 28 && entity.var_164f == 2 || entity.var_171f == 34) {
                    int dist = (entity.var_16cf - this.var_16cf) * (entity.var_16cf - this.var_16cf) + (entity.var_16d7 - this.var_16d7) * (entity.var_16d7 - this.var_16d7);
                    if (dist < minDist) {
                        candidate = entity;
                        minDist = dist;
                    }
                }
        }

        return candidate;
    }

	private void sub_e104() {
		boolean interactPressed = (ac_d.var_2d1e.var_1737 & 0x80) != 0;
		switch (var_164f) {
		case 0:
		case 3:
			if ((var_187f || var_17d7 != null) && sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				if (ac_d.var_2d1e.var_1737 == 2) {
					if (ac_d.sub_d2cf(16388)) {
						if (var_177f != -1) {
							ac_b target;
							if (var_176f == 0) {
								if ((target = ac_d.sub_9aab(var_177f)) != null) {
									ac_d.var_2d1e.sub_1b2a(target);
								}
							} else {
								ac_d.var_2c06 = 148;
							}
							if (ac_d.var_2d1e.var_164f != 5) {
								ac_d.var_2d1e.var_16af = (ac_d.var_2d1e.var_16bf = (ac_d.var_2d1e.var_16c7 = (ac_d.var_2d1e.var_16b7 = 0)));
								ac_d.var_2d1e.var_16cf = var_16cf;
								ac_d.var_2d1e.sub_1b95(5);
							}
						}
						ac_d.sub_d3e5();
					}
					if (var_177f != -1 && var_176f == 1 && ac_d.var_2d1e.var_164f == 5) {
						if (ac_d.var_2d1e.sub_1d74()) {
							ac_d.var_2d1e.var_1637 |= 0x40;
						}
						ac_b target;
						if ((target = ac_d.sub_9aab(var_177f)) != null) {
							ac_d.var_2d1e.sub_1b2a(target);
						}
					}
				}
			}
			if (var_1787 != -1 && var_169f != null && var_169f.var_171f == 4 && var_169f.var_164f == 72) {
				sub_1b95(42);
			}
			break;
		case 1:
		case 2:
			if (var_177f != -1 && ac_d.sub_d304(16388) && sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				ac_d.sub_d3e5();
			}
			if (var_169f == null && var_1787 != -1) {
				sub_1b2a(ac_d.sub_9aab(var_1787));
			}
			if (var_169f != null && var_169f.var_171f == 4 && var_169f.var_164f == 75) {
				sub_1b95(4);
			}
			break;
		case 4:
			if (sub_1d74()) {
				sub_1b95(3);
			}
			break;
		case 5:
			if (ac_d.sub_d2cf(16388) && sub_2230(ac_d.var_2d1e.var_166f, var_166f) && var_16d7 - ac_d.var_2d1e.var_16d7 < 6) {
				ac_d.var_2ace = this;
				ac_d.var_2d1e.sub_6433(19, var_164f, 0, this);
				ac_d.sub_d3e5();
			}
			break;
		case 10:
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) && ac_d.var_2d1e.var_164f == 104) {
				sub_1b95(11);
			}
			break;
		case 11:
			if (sub_1d74()) {
				sub_1b95(19);
			}
			break;
		case 12:
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				sub_1b95(18);
				sub_1f77();
				ac_d.var_2d1e.var_16cf = var_16cf;
				ac_d.var_2d1e.sub_1b95(103);
				ac_d.var_2d1e.var_16d7 = var_16d7;
				ac_d.var_2d1e.var_16b7 = 0;
				var_16af = (ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_170f ? -3072 : 3072);
				var_1757 = 0;
			}
			break;
		case 14:
			if (sub_2230(ac_d.var_2d1e.var_1677, var_166f) && sub_750f()) {
				ac_d.var_2d1e.sub_5c5c();
				ac_d.var_2d1e.sub_5c23(2);
				ac_d.sub_daef(11);
				sub_1b95(15);
			}
			sub_2904();
			break;
		case 15:
			if (sub_1d74()) {
				var_1637 |= 0x40;
			}
			break;
		case 16:
			sub_1f77();
			if (ac_d.var_2d1e.var_16b7 > 0 && ac_d.var_2d1e.var_16cf > var_166f[0] && ac_d.var_2d1e.var_16cf < var_166f[2]) {
				if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
					sub_1b95(17);
					ac_d.var_2d1e.sub_1b95(25);
					ac_d.var_2d1e.var_16af = (ac_d.var_2d1e.var_170f ? -2304 : 2304);
					ac_d.var_2d1e.var_16b7 = -5120;
				}
			}
			break;
		case 17:
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 18:
			if (++var_1757 > var_176f / 12) {
				var_16af = 0;
				ac_d.var_2d1e.sub_1b95(51);
				sub_1b95(25);
			}
			if (ac_d.var_2d1e.var_164f == 25) {
				var_16af = 0;
				sub_1b95(25);
			}
			break;
		case 19:
			if (sub_1d74()) {
				var_1637 |= 0x40;
			}
			break;
		case 22:
		case 24:
			if (sub_1d74()) {
				var_1637 |= 0x40;
			}
			break;
		case 31:
			if (var_1657 == 0 && var_165f == 0) {
				sub_1f77();
				sub_1f9e8(var_166f, false);
			}
			if (ac_d.sub_a7db(var_16cf / 24, var_166f[1] / 24) > 12) {
				var_166f[1] -= 24;
			}
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				sub_1b95(32);
				var_1757 = var_176f;
			}
			break;
		case 32:
			var_1757--;
			if (var_1757 < 0) {
				if (sub_1d74()) {
					sub_1b95(33);
				}
			}
			break;
		case 33:
			if (var_1657 == 1 && var_165f == 0) {
				sub_1f9e8(var_166f, true);
			}
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 34:
			sub_3197(true);
			if ((ac_d.var_2d1e.var_177f == 0) ? ((!var_170f && var_1857 == 20) || (var_170f && var_184f == 20))
					: ((!var_170f && (var_1857 == 2 || var_1857 == 20)) || (var_170f && (var_184f == 2 || var_184f == 20)))) {
				if (interactPressed) {
					ac_d.var_2d1e.var_1737 &= 0xFFFFFF7F;
					if (ac_d.var_2d1e.var_177f != 0) {
						ac_d.var_2d1e.var_177f = 0;
						ac_d.var_2d1e.sub_1b95(124);
					}
					ac_d.var_2d1e.sub_1b2a((ac_b) null);
					ac_d.sub_daef(11);
					sub_1b95(37);
					var_16af = 0;
					var_16b7 = 0;
				}
			}
			break;
		case 35:
			sub_3197(true);
			if (var_183f == 20) {
				var_16af += (var_170f ? -var_16b7 : var_16b7);
				var_16b7 = 0;
				if (interactPressed) {
					sub_1b95(34);
				}
				ac_d.var_2d1e.sub_1b95(89);
			} else if (interactPressed) {
				if (var_170f) {
					if (var_16af < -2560) {
						var_16bf = 0;
					} else {
						var_16bf = -512;
					}
				} else if (var_16af > 2560) {
					var_16bf = 0;
				} else {
					var_16bf = 512;
				}
				if (var_16b7 > 2560) {
					var_16c7 = 0;
				} else {
					var_16c7 = 256;
				}
			}
			break;
		case 36:
			var_16af = 0;
			var_16b7 = 0;
			if (interactPressed && (!sub_3591() || var_16af == 0)) {
				sub_1b95(35);
				var_16af = (var_170f ? -512 : 512);
				var_16b7 = 256;
				ac_d.var_2d1e.sub_1b95(33);
			} else if ((sub_75bf(ac_d.var_2d1e.var_164f) || ac_d.var_2d1e.var_164f == 7) && sub_2230(var_166f, ac_d.var_2d1e.var_166f) && var_169f == null) {
				interactPressed = true;
				ac_d.var_2d1e.var_1737 |= 0x80;
				ac_d.var_2d1e.sub_1b2a(this);
			}
			break;
		case 37:
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 38:
			if (ac_d.var_2d1e.var_164f == 58) {
				ac_d.var_2d1e.sub_1b2a(null);
				ac_d.var_2d1e.sub_707f();
				break;
			}
			if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
				if (((var_170f || !ac_d.var_2d1e.var_170f) && (!var_170f || ac_d.var_2d1e.var_170f)) || ac_d.var_2d1e.var_16cf - var_16cf <= 0) {
					if (ac_d.sub_d304(16388) && ac_d.var_2d1e.var_16cf - var_16cf <= 0 || sub_75bf(ac_d.var_2d1e.var_164f)) {
						ac_d.var_2d1e.var_16cf = var_166f[0];
						ac_d.var_2d1e.var_170f = false;
						ac_d.var_2d1e.sub_1b95(135);
					}
				} else {
					ac_d.var_2d1e.sub_1b95(133);
				}
				ac_d.var_2d1e.var_16af = (ac_d.var_2d1e.var_16b7 = (ac_d.var_2d1e.var_16bf = (ac_d.var_2d1e.var_16c7 = 0)));
			}
			if (ac_d.var_2d1e.var_164f == 133) {
				ac_d.var_2d1e.var_16cf = (var_170f ? var_166f[0] : var_166f[2]);
				ac_d.var_2d1e.var_16d7 = var_16d7;
				ac_d.var_2d1e.sub_107cf(8, var_170f, var_16cf, var_16d7);
			} else {
				ac_d.var_2d1e.sub_707f();
			}
			if (sub_10696(65568)) {
				ac_d.var_2d1e.sub_1b2a(this);
				ac_d.var_2d1e.sub_707f();
				ac_d.var_2d1e.sub_1b95(134);
				sub_1b95(39);
			}
			sub_2904();
			break;
		case 39:
			var_16af = (var_170f ? 3840 : -3840);
			if (sub_13200()) {
				var_16af = (var_16b7 = 0);
				sub_1b95(40);
				ac_d.sub_daef(11);
			}
			break;
		case 40:
			if (sub_1d74()) {
				ac_d.var_2ac6 = true;
				ac_d.var_2ace = ac_d.var_2d1e;
				ac_d.var_2d1e.var_169f = null;
				sub_1b95(41);
			}
			break;
		case 42:
			if (sub_1d74()) {
				sub_1b95(2);
			}
			break;
		case 43:
			sub_1f77();
			if ((var_187f || var_17d7 != null) && sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				if (ac_d.sub_d2cf(65568)) {
					if (var_1697 != null) {
						sub_707f();
					}
					sub_1b95(44);
					ac_d.var_2d1e.sub_1b95(136);
					ac_d.var_2d1e.var_16b7 = (ac_d.var_2d1e.var_16bf = (ac_d.var_2d1e.var_16c7 = (ac_d.var_2d1e.var_16af = 0)));
					ac_d.var_2d1e.var_16cf = var_16cf;
				} else {
					if (var_1697 == null) {
						sub_6fb7(14, 13, 4, 302);
					}
					var_1697.var_1637 &= 0xFFFFFF7F;
					var_1697.var_16d7 = var_166f[1] - 40;
					var_1697.var_16cf = var_16cf;
					var_1697.var_170f = false;
				}
			} else if (var_1697 != null) {
				var_1697.var_1637 |= 0x80;
			}
			break;
		case 44:
			if (sub_1d74()) {
				var_19b7 = 8;
				sub_1b95(45);
				ac_d.var_2d1e.sub_1b95(137);
				ac_d.var_2d1e.sub_16b35(17, 45);
			}
			break;
		case 45:
			if (sub_1053d(65568)) {
				ac_d.var_2d1e.sub_707f();
				ac_d.var_2d1e.sub_1b95(138);
				sub_1b95(46);
			} else if (var_19b7 <= 0) {
				ac_d.var_2d1e.sub_707f();
				ac_d.var_2d1e.sub_d11c();
				sub_1b95(47);
			}
			break;
		case 46:
			if (sub_1d74()) {
				ac_b item;
				if (var_177f != -1 && (item = ac_d.sub_9aab(var_177f)) != null) {
					if (ac_d.sub_ceeb(1)) {
						ac_d.sub_cf20(1);
						ac_d.sub_daef(9);
					}
					item.sub_1b95(4);
					item.var_1637 |= 0x10;
				}
				var_1757 = var_176f;
				sub_1b95(48);
				var_1637 |= 0x10;
			}
			break;
		case 47:
			if (sub_1d74()) {
				sub_1b95(43);
			}
			break;
		case 48:
			var_1757--;
			if (ac_d.var_2d1e.var_164f == 6) {
				var_1757 = 0;
			}
			if (var_1757 <= 0) {
				sub_1b95(49);
			}
			break;
		case 49:
			if (sub_1d74()) {
				ac_b target;
				if (var_177f != -1 && (target = ac_d.sub_9aab(var_177f)) != null) {
					target.sub_1b95(42);
				}
				sub_1b95(43);
				var_1757 = 0;
			}
			break;
		case 50:
			if (var_187f && ac_d.var_2d1e.var_164f != 15 && ac_d.var_2d1e.var_164f != 16) {
				if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
					ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16af * 60 / 100;
				}
			}
			break;
		case 54:
			if (sub_1d74()) {
				sub_1db5b();
				sub_1b95(55);
			}
			break;
		case 55:
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 56:
			if (var_1657 == 0 && var_165f == 0) {
				sub_1f77();
				sub_1f9e8(var_166f, false);
			}
			if ((var_187f || var_17d7 != null) && sub_2230(ac_d.var_2d1e.var_1677, var_166f)) {
				ac_d.var_2d1e.sub_1b95(10);
			}
			break;
		case 57:
			if (var_1657 == 1 && var_165f == 0) {
				sub_1f77();
				sub_1f9e8(var_166f, true);
			}
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 59:
		case 60:
		case 61:
			if (ac_d.var_2d1e.var_164f != 51 && (sub_75bf(ac_d.var_2d1e.var_164f) || ac_d.var_2d1e.var_164f == 41 || ac_d.var_2d1e.var_164f == 69 || ac_d.var_2d1e.var_164f == 70)) {
				if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
					ac_d.var_2d1e.sub_2764(2560);
				}
			}
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) && var_164f != 59) {
				ac_d.var_2d1e.sub_6433(4, 0, 0, this);
			}
			break;
		case 62:
			if (var_1657 == 1 && var_165f == 0) {
				sub_1f77();
				sub_1f9e8(var_166f, true);
			}
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 64:
			if (sub_1d74()) {
				sub_1b95(65);
			}
			break;
		case 65:
		case 66:
			sub_1f77();
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 11 && sub_2230(var_1677, ac_d.var_2d56[j].var_166f)) {
					ac_d.var_2d56[j].sub_1b95(57);
				}
			}
			if (sub_2230(var_1677, ac_d.var_2d1e.var_166f)) {
				ac_d.var_2d1e.sub_6433(4, 0, 0, this);
			}
			if (var_1777 != 66) {
				if (sub_1d74()) {
					sub_1b95(67);
				}
			}
			break;
		case 67:
			if (sub_1d74()) {
				sub_1b95(64);
			}
			break;
		case 68:
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 71:
			if (sub_1d74()) {
				sub_1b95(69);
			}
			break;
		case 72:
			if (var_169f == null && var_177f != -1) {
				sub_1b2a(ac_d.sub_9aab(var_177f));
			}
			if (sub_750f() && sub_2230(var_166f, ac_d.var_2d1e.var_1677)) {
				ac_d.var_2d1e.sub_5c23(2);
				var_19b7 = 0;
				var_19b7 += 15;
				ac_d.sub_daef(13);
				sub_1b95(73);
				if (var_169f != null) {
					var_169f.sub_1b95(70);
				}
			}
			break;
		case 73:
			if (sub_1072c()) {
				if (ac_d.sub_ceeb(4)) {
					ac_d.sub_cf20(4);
					ac_d.sub_daef(9);
				}
				var_19b7 = 0;
				sub_1b95(74);
				if (var_169f != null) {
					var_169f.sub_1b95(71);
				}
			} else if (var_19b7 <= 0) {
				sub_1b95(72);
				if (var_169f != null) {
					var_169f.sub_1b95(69);
				}
			}
			break;
		case 74:
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 4 && ac_d.var_2d56[j].var_164f == 87 && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					sub_1b95(85);
					break;
				}
			}
			if (sub_1d74()) {
				var_19af = var_176f;
				sub_1b95(75);
			}
			break;
		case 75:
			if (var_176f-- <= 0) {
				var_176f = var_19af;
				sub_1b95(76);
			}
			break;
		case 76:
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 3 && ac_d.var_2d56[j].var_164f == 0 && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					sub_1b95(77);
					break;
				}
			}
			if (sub_1d74()) {
				sub_1b95(72);
			}
			break;
		case 77:
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 3 && ac_d.var_2d56[j].var_164f == 0) {
					if (!sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
						sub_1b95(78);
					}
				}
			}
			break;
		case 78:
			if (sub_1d74()) {
				sub_1b95(72);
			}
			break;
		case 80:
			var_1637 |= 0x10;
			if (var_169f == null && var_177f != -1) {
				sub_1b2a(ac_d.sub_9aab(var_177f));
			}
			if (var_179f == 1) {
				if (var_169f != null && var_169f.var_171f == 4 && var_169f.var_164f == 72) {
					sub_1b95(81);
				}
			} else if (var_169f != null && var_169f.var_171f == 4 && var_169f.var_164f == 75) {
				sub_1b95(81);
			}
			if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
				var_16c7 = 0;
				var_16b7 = 0;
				ac_d.var_2d1e.sub_1b95(58);
				return;
			}
			break;
		case 81:
			if (sub_1d74()) {
				sub_1b95(82);
			}
			break;
		case 82:
			var_1637 |= 0x10;
			if (var_179f == 1) {
				if (var_169f == null && var_177f != -1) {
					sub_1b2a(ac_d.sub_9aab(var_177f));
				}
				if (var_169f != null && var_169f.var_171f == 4 && var_169f.var_164f == 75) {
					sub_1b95(84);
				}
			} else if (var_169f != null && var_169f.var_171f == 4 && var_169f.var_164f == 72) {
				sub_1b95(83);
			}
			if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
				var_16c7 = 0;
				var_16b7 = 0;
				ac_d.var_2d1e.sub_1b95(58);
				return;
			}
			break;
		case 83:
			if (sub_1d74()) {
				sub_1b95(84);
			}
			break;
		case 84:
			if (sub_1d74()) {
				sub_1b95(80);
			}
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 7 && ac_d.var_2d56[j].var_164f != 23 && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					ac_d.var_2d56[j].sub_1b95(22);
					return;
				}
			}
			break;
		case 85:
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 4 && ac_d.var_2d56[j].var_164f == 88 && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					sub_1b95(86);
				}
			}
			break;
		case 86:
			if (sub_1d74()) {
				var_19af = var_176f;
				sub_1b95(75);
			}
			break;
		case 88:
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 89:
			var_16b7 = 0;
		case 90:
			ac_b carrier;
			if (var_169f == null && var_177f != -1) {
				if ((carrier = ac_d.sub_9aab(var_177f)) != null) {
					sub_1b2a(carrier);
					var_177f = -1;
					var_16cf = var_169f.var_16cf;
					var_16c7 = (var_16bf = (var_16b7 = (var_16af = 0)));
					if (var_164f == 90) {
						var_16b7 = var_176f << 8;
						var_16b7 *= var_179f;
						if (var_16b7 == 0) {
							sub_1b95(89);
						}
					}
				}
			}
			{
				boolean reverseVel;
				// Bounce back at the carrier's vertical limits
				if ((reverseVel = var_164f == 90 && var_169f != null && ((var_16d7 + (var_16b7 >> 8) > var_169f.var_166f[3] && var_16b7 > 0) || (var_16d7 + (var_16b7 >> 8) < var_169f.var_166f[1] && var_16b7 < 0)))) {
					var_16b7 = -var_16b7;
				}
				sub_1f77();
				if (var_17d7 == null) {
					if (ac_d.var_2d1e.var_16b7 >= 0 && ac_d.var_2d1e.var_16cf > var_166f[0] && ac_d.var_2d1e.var_16cf < var_166f[2]) {
						if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
							var_17d7 = this;
							if (var_176f * var_179f != 0 && var_164f == 89) {
								var_16b7 = var_176f << 8;
								var_16b7 *= var_179f;
								sub_1b95(90);
							}
							ac_d.var_2d1e.sub_1b95(7);
							ac_d.var_2d1e.var_16d7 = var_166f[1] + 1;
							ac_d.var_2d1e.var_16af = var_16af;
							ac_d.var_2d1e.var_16b7 = var_16b7;
							ac_d.var_2d1e.var_16bf = var_16bf;
							ac_d.var_2d1e.var_16c7 = var_16c7;
							if (ac_d.sub_d2cf(16388) || ac_d.sub_d304(16388) || (ac_d.var_2d1e.var_170f && (ac_d.sub_d2cf(2) || ac_d.sub_d304(2)))
									|| (!ac_d.var_2d1e.var_170f && (ac_d.sub_d2cf(8) || ac_d.sub_d304(8)))) {
								ac_d.var_2d1e.sub_1b95(25);
							}
						}
					}
				} else if (var_17d7 == this) {
					if (!sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
						var_17d7 = null;
						break;
					}
					ac_d.var_2d1e.var_16d7 = var_166f[1] + 1;
					ac_d.var_2d1e.var_16b7 = var_16b7;
					ac_d.var_2d1e.var_16c7 = var_16c7;
				}
				break;
			}
		case 94:
			var_172f = 102;
			if (var_169f != null && var_169f.var_171f == 3 && var_169f.var_164f == 24) {
				sub_1b95(95);
			}
			if (var_169f == null) {
				if (sub_1d74()) {
					sub_1b95(95);
				}
			}
			break;
		case 95:
			sub_1f77();
			if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
				var_16c7 = 0;
				var_16b7 = 0;
				ac_d.var_2d1e.sub_1b95(58);
				return;
			} else if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_171f == 3 && (ac_d.var_2d1e.var_169f.var_164f == 0 || ac_d.var_2d1e.var_169f.var_164f == 23)) {
				if (sub_2230(var_166f, ac_d.var_2d1e.var_169f.var_166f)) {
					sub_1b95(96);
					return;
				}
			}
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 3 && (ac_d.var_2d56[j].var_164f == 0 || ac_d.var_2d56[j].var_164f == 23) && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					sub_1b95(96);
					return;
				}
			}
			if (sub_1d74()) {
				sub_1b95(98);
			}
			break;
		case 96:
			boolean playerFree = true;
			if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
				ac_d.var_2d1e.sub_1b95(58);
			}
			if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_171f == 3 && (ac_d.var_2d1e.var_169f.var_164f == 23 || ac_d.var_2d1e.var_169f.var_164f == 0)) {
				if (sub_2230(var_166f, ac_d.var_2d1e.var_169f.var_166f)) {
					if (ac_d.var_2d1e.var_164f != 39 && ac_d.var_2d1e.var_164f != 86) {
						ac_d.var_2d1e.sub_707f();
					} else {
						if (ac_d.var_2d1e.var_1697 == null) {
							ac_d.var_2d1e.sub_6fb7(8, 7, 16, var_172f - 1);
						}
						ac_d.var_2d1e.var_1697.var_16cf = ac_d.var_2d1e.var_169f.var_16cf;
						ac_d.var_2d1e.var_1697.var_16d7 = ac_d.var_2d1e.var_169f.var_16d7;
					}
					playerFree = false;
				} else {
					ac_d.var_2d1e.sub_707f();
				}
			} else {
				ac_d.var_2d1e.sub_707f();
			}
			for (int k = 0; k < ac_d.var_2d5e; k++) {
				if (ac_d.var_2d56[k].var_171f == 3 && (ac_d.var_2d56[k].var_164f == 23 || ac_d.var_2d56[k].var_164f == 0)) {
					if (sub_2230(var_166f, ac_d.var_2d56[k].var_166f)) {
						ac_d.var_2d56[k].var_1637 |= 0x10;
						if (ac_d.var_2d56[k].var_164f == 23) {
							if (ac_d.var_2d56[k].var_1697 == null) {
								ac_d.var_2d56[k].sub_6fb7(8, 7, 16, var_172f - 1);
							}
							ac_d.var_2d56[k].var_1697.var_16cf = ac_d.var_2d56[k].var_16cf;
							ac_d.var_2d56[k].var_1697.var_16d7 = ac_d.var_2d56[k].var_16d7;
						} else {
							ac_d.var_2d56[k].var_1697 = null;
						}
						playerFree = false;
					} else {
						ac_d.var_2d56[k].var_1637 &= 0xFFFFFFEF;
					}
					ac_d.var_2d56[k].var_1697 = null;
				}
			}
			if (playerFree) {
				sub_1b95(97);
			}
			break;
		case 97:
			sub_1f77();
			if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
				var_16c7 = 0;
				var_16b7 = 0;
				ac_d.var_2d1e.sub_1b95(58);
				return;
			}
			if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_171f == 3 && (ac_d.var_2d1e.var_169f.var_164f == 0 || ac_d.var_2d1e.var_169f.var_164f == 23)
					&& sub_2230(var_166f, ac_d.var_2d1e.var_169f.var_166f)) {
				sub_1b95(96);
				return;
			}
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 3 && (ac_d.var_2d56[j].var_164f == 0 || ac_d.var_2d56[j].var_164f == 23) && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					sub_1b95(96);
					return;
				}
			}
			if (sub_1d74()) {
				sub_1b95(99);
			}
			break;
		case 98:
			sub_1f77();
			if (var_1787 != -1 && var_169f == null) {
				sub_1b2a(ac_d.sub_9aab(var_1787));
			}
			if (var_169f != null && var_169f.var_171f == 3 && var_169f.var_164f == 25) {
				sub_1b95(99);
			}
			if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
				var_16c7 = 0;
				var_16b7 = 0;
				ac_d.var_2d1e.sub_1b95(58);
				return;
			}
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 3 && (ac_d.var_2d56[j].var_164f == 0 || ac_d.var_2d56[j].var_164f == 23) && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					ac_d.var_2d56[j].sub_1b95(0);
					ac_d.var_2d1e.var_16af = (ac_d.var_2d56[j].var_16af = 0);
					// Push the overlapping object out to the nearer side
					if (ac_d.var_2d56[j].var_16cf <= var_16cf) {
						ac_d.var_2d56[j].var_16cf += var_166f[0] - ac_d.var_2d56[j].var_166f[2] - 1;
						return;
					}
					if (ac_d.var_2d56[j].var_16cf > var_16cf) {
						ac_d.var_2d56[j].var_16cf += var_166f[2] - ac_d.var_2d56[j].var_166f[0] + 1;
					}
					return;
				}
			}
			if (var_169f == null) {
				if (sub_1d74()) {
					sub_1b95(99);
				}
			}
			break;
		case 99:
			sub_1f77();
			if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
				var_16c7 = 0;
				var_16b7 = 0;
				ac_d.var_2d1e.sub_1b95(58);
				return;
			}
			if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_171f == 3 && (ac_d.var_2d1e.var_169f.var_164f == 0 || ac_d.var_2d1e.var_169f.var_164f == 23)
					&& sub_2230(var_166f, ac_d.var_2d1e.var_169f.var_166f)) {
				sub_1b95(96);
				return;
			}
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 3 && (ac_d.var_2d56[j].var_164f == 0 || ac_d.var_2d56[j].var_164f == 23) && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					sub_1b95(96);
					return;
				}
			}
			if (sub_1d74()) {
				sub_1b95(94);
			}
			break;
		case 102:
			sub_1f77();
			sub_1f9e8(var_166f, true);
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		}
		if (interactPressed && (var_164f >= 34 && var_164f <= 37)) {
			sub_1cadf();
			ac_d.var_2d1e.var_1687 = true;
		}
	}

    // Builds up the shared streak while the key is held in one of the grabbed states; true once it reaches 40.
    private boolean sub_1053d(int key) {
        if (ac_d.var_2d1e.var_164f != 137 && ac_d.var_2d1e.var_164f != 114 && ac_d.var_2d1e.var_164f != 152) {
            var_19b7 = 0;
            return false;
        }
        if (ac_d.sub_d2cf(key)) {
            var_19b7 += (ac_d.var_2d1e.var_164f == 152 && ac_d.var_2d1e.var_169f == null) ? 5 : 8;
        } else {
            var_19b7--;
        }
        if (var_19b7 < 0) var_19b7 = 0;
        if (var_19b7 >= 40) return true;
        return false;
    }

    private boolean sub_1061b(int key) {
        if (ac_d.sub_d2cf(key)) {
            var_19b7 += 8;
        } else {
            var_19b7--;
        }
        if (var_19b7 < 0) var_19b7 = 0;
        if (var_19b7 >= 40) return true;
        return false;
    }

    private boolean sub_10696(int key) {
        if (ac_d.var_2d1e.var_164f != 133) {
            var_19b7 = 0;
            return false;
        }
        if (ac_d.sub_d304(key)) {
            var_19b7 += 3;
        } else {
            var_19b7 -= 2;
        }
        if (var_19b7 < 0) var_19b7 = 0;
        if (var_19b7 >= 40) return true;
        return false;
    }

    // Each new overlap with the player adds to the streak once; it re-arms when the overlap ends.
    private boolean sub_1072c() {
        if (sub_2230(var_166f, ac_d.var_2d1e.var_1677) && var_19bf) {
            ac_d.sub_daef(13);
            var_19b7 += 15;
            var_19bf = false;
        } else {
            var_19b7--;
            if (!sub_2230(var_166f, ac_d.var_2d1e.var_1677)) var_19bf = true;
        }
        if (var_19b7 < 0) var_19b7 = 0;
        if (var_19b7 >= 40) return true;
        return false;
    }

    private void sub_107cf(int parentType, boolean left, int px, int py) {
        if (var_1697 == null) sub_6fb7(8, 7, parentType, var_172f - 1);
        var_1697.var_170f = left;
        var_1697.var_16cf = px;
        var_1697.var_16d7 = py;
    }

    private void sub_1082e(int parentType, boolean left, int px, int py) {
        if (var_1697 == null) sub_6fb7(12, 11, parentType, var_172f - 1);
        var_1697.var_170f = left;
        var_1697.var_16cf = px;
        var_1697.var_16d7 = py;
    }

    private void sub_1088d() {
        if (var_169f == null) {
            if (var_177f == -1) {
                return;
            }
            sub_1b2a(ac_d.sub_9aab(var_177f));
            var_1767 = var_169f.var_16cf;
        }

        sub_1f77();
        var_17ef = this;

        switch (var_164f) {
            case 1:
                if (!sub_142fe(ac_d.var_2d1e)) var_170f = !var_170f;
                sub_3c5e();
                if (var_1757-- > 0 || var_1747 == 900) break;
                var_170f = var_1767 < var_16cf;
                sub_1b95(4);
                break;
            case 2:
                var_1787 = var_1747;
                if (sub_1d74()) {
                    if (var_1747 < 90) {
                        if (!sub_142fe(ac_d.var_2d1e)) var_170f = !var_170f;
                        ac_d.var_2d1e.var_170f = !var_170f;
                        sub_1b95(18);
                    } else {
                        var_170f = var_1767 < var_16cf;
                        sub_1b95(4);
                    }
                }
                break;
            case 3:
                if (sub_1d74()) {
                    var_1757 = 25;
                    sub_1b95(1);
                }
                break;
            case 4:
                var_16af = var_170f ? -2048 : 2048;
                if (Math.abs(var_16cf + (var_16af >> 8) - var_1767) > Math.abs(var_16cf - var_1767)) {
                    var_16cf = var_1767;
                    var_16cf += var_170f ? 0 : 0;
                    var_16d7 -= 120;
                    sub_1b95(5);
                }
                break;
            case 5:
                var_16c7 = 0;
                var_16bf = 0;
                var_16b7 = 0;
                var_16af = 0;
                if (!sub_1d74()) break;
                var_16cf += var_170f ? -90 : 90;
                var_16d7 += 0;
                var_1757 = 15;
                var_178f = ac_d.sub_a9b1(1, 3);
                sub_1b95(var_1747 < 450 ? 7 : 6);
                if (var_164f == 7) sub_107cf(2, var_170f, var_16cf, var_16d7);
                break;
            case 6:
            case 7:
                var_16c7 = 0;
                var_16bf = 0;
                var_16b7 = 0;
                var_16af = 0;
                if (var_170f) {
                    if (ac_d.sub_a7db(var_166f[0] / 24, var_16d7 / 24) < 12) var_16cf -= 12;
                } else if (ac_d.sub_a7db(var_166f[2] / 24, var_16d7 / 24) < 12) {
                    var_16cf += 12;
                }
                if (var_1757-- <= 0) {
                    var_1697 = null;
                    if (--var_178f == 0) {
                        var_170f = !var_170f;
                        sub_1b95(8);
                    } else {
                        var_16cf += var_170f ? 90 : -90;
                        var_16d7 += 0;
                        var_1757 = 15;
                        sub_1b95(9);
                    }
                }
                break;
            case 8:
                var_16c7 = 1536;
                if (var_1657 == 1 && var_165f == 0) {
                    var_16af = var_170f ? -3328 : 3328;
                    var_16b7 = -4352;
                }
                {
                    int targetPlayerX = var_163f == 7 ? var_169f.var_16cf : ac_d.var_2d1e.var_16cf;
                    if (Math.abs(var_16cf + (var_16af >> 8) - targetPlayerX) > Math.abs(var_16cf - targetPlayerX)) {
                        var_16af = 0;
                    }
                }
                if (!sub_1d74()) break;
                sub_1b95(var_1747 < 450 ? 11 : 10);
                if (var_164f == 11) sub_107cf(3, var_170f, var_16cf, var_16d7);
                break;
            case 9:
                var_16c7 = 0;
                var_16bf = 0;
                var_16b7 = 0;
                var_16af = 0;
                if (!sub_1d74()) break;
                var_170f = !var_170f;
                var_16cf += var_170f ? -90 : 90;
                var_16d7 += 0;
                sub_1b95(var_1747 < 450 ? 7 : 6);
                if (var_164f == 7) sub_107cf(2, var_170f, var_16cf, var_16d7);
                break;
            case 11:
                sub_107cf(3, var_170f, var_16cf, var_16d7);
            case 10:
                var_16c7 = 1536;
                {
                    int targetPlayerX = var_164f == 11 ? var_169f.var_16cf : ac_d.var_2d1e.var_16cf;
                    if (Math.abs(var_16cf + (var_16af >> 8) - targetPlayerX) > Math.abs(var_16cf - targetPlayerX)) {
                        var_16af = 0;
                    }
                }
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) ac_d.var_2d1e.sub_6433(4, 0, 0, this);
                if (var_17e7 != null) {
                    var_17e7.var_16cf = var_16cf;
                    var_17e7.var_16d7 = var_16d7;
                }
                // Keep falling until solid ground lies within the next three tiles.
                if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 18 && ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) < 18 && ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 2) < 18) break;
                if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 18) {
                    if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) >= 18) {
                        var_16d7 += 24;
                    } else if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 2) >= 18) {
                        var_16d7 += 48;
                    }
                }
                var_16d7 = var_16d7 / 24 * 24 + 1;
                var_16c7 = 0;
                var_16bf = 0;
                var_16b7 = 0;
                var_16af = 0;
                if (var_164f == 11) {
                    var_1697 = null;
                    sub_7007(8, 7, 4, 201);
                    var_17e7.var_170f = false;
                    var_17e7.var_1627 = var_16cf << 8;
                    var_17e7.var_162f = var_16d7 << 8;
                    var_17e7.var_16cf = var_16cf;
                    var_17e7.var_16d7 = var_16d7;
                    ac_b tmp = var_17e7;
                    ac_b tmp2 = var_17e7;
                    ac_b tmp3 = var_17e7;
                    var_17e7.var_16c7 = 0;
                    tmp3.var_16bf = 0;
                    tmp2.var_16b7 = 0;
                    tmp.var_16af = 0;
                    var_17e7.sub_1f77();
                    ac_d.sub_999e(var_17e7);
                    sub_7007(8, 7, 4, 201);
                    var_17e7.var_170f = true;
                    var_17e7.var_1627 = var_16cf << 8;
                    var_17e7.var_162f = var_16d7 << 8;
                    var_17e7.var_16cf = var_16cf;
                    var_17e7.var_16d7 = var_16d7;
                    ac_b tmp4 = var_17e7;
                    ac_b tmp5 = var_17e7;
                    ac_b tmp6 = var_17e7;
                    var_17e7.var_16c7 = 0;
                    tmp6.var_16bf = 0;
                    tmp5.var_16b7 = 0;
                    tmp4.var_16af = 0;
                    var_17e7.sub_1f77();
                    ac_d.sub_999e(var_17e7);
                }
                sub_1b95(14);
                break;
            case 14:
                sub_3c5e();
                if (sub_1d74()) {
                    var_170f = var_1767 < var_16cf;
                    sub_1b95(4);
                }
                break;
            case 16:
                var_1747 = 0;
                if (sub_1d74()) {
                    sub_1b95(17);
                    sub_141cb();
                    var_1aa7 = 2;
                }
                break;
            case 17:
                if ((var_1637 & 32) != 0) break;
                var_17ef = null;
                var_1637 |= 64;
                var_1637 |= 32;
                sub_7007(16, 15, 11, 201);
                var_17e7.var_170f = false;
                var_17e7.var_16cf = var_16cf + (var_16cf - ac_d.var_2d1e.var_16cf);
                var_17e7.var_16d7 = var_16d7 - 40;
                ac_b tmp7 = var_17e7;
                ac_b tmp8 = var_17e7;
                ac_b tmp9 = var_17e7;
                var_17e7.var_16c7 = 0;
                tmp9.var_16bf = 0;
                tmp8.var_16b7 = 0;
                tmp7.var_16af = 0;
                var_17e7.sub_1f77();
                ac_d.sub_999e(var_17e7);
                break;
            case 18:
                if (!sub_1d74()) break;
                sub_1b95(19);
                if (!ac_d.var_2d1e.sub_142fe(this)) {
                    ac_d.var_2d1e.var_170f = !ac_d.var_2d1e.var_170f;
                }
                ac_d.var_2d1e.sub_1b95(152);
                ac_b tmp10 = ac_d.var_2d1e;
                ac_b tmp11 = ac_d.var_2d1e;
                ac_b tmp12 = ac_d.var_2d1e;
                ac_d.var_2d1e.var_16bf = 0;
                tmp12.var_16bf = 0;
                tmp11.var_16b7 = 0;
                tmp10.var_16af = 0;
                sub_16b35(17, 35);
                var_19b7 = 20;
                break;
            case 19:
                if (var_19b7 == 0) {
                    if (var_1697 != null) sub_707f();
                    ac_d.var_2d1e.var_16af = var_16cf > ac_d.var_2d1e.var_16cf ? 4096 : -4096;
                    if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                        sub_1b95(21);
                        ac_d.var_2d1e.sub_6433(4, 0, 0, this);
                        ac_b tmp13 = ac_d.var_2d1e;
                        ac_b tmp14 = ac_d.var_2d1e;
                        ac_b tmp15 = ac_d.var_2d1e;
                        ac_d.var_2d1e.var_16bf = 0;
                        tmp15.var_16bf = 0;
                        tmp14.var_16b7 = 0;
                        tmp13.var_16af = 0;
                    }
                } else if (sub_1053d(65568)) {
                    sub_1b95(20);
                    sub_141a3(4);
                }
                break;
            case 20:
                if (var_1697 != null) sub_707f();
                var_16af = var_16cf > ac_d.var_2d1e.var_16cf ? -4096 : 4096;
                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                    sub_21dd5(1);
                    var_16af = 0;
                    sub_1b95(16);
                    ac_d.var_2d1e.sub_1b95(57);
                }
                break;
            case 21:
                if (sub_1d74()) {
                    var_170f = var_1767 < var_16cf;
                    sub_1b95(4);
                }
                break;
            case 23:
                if (sub_1d74()) {
                    sub_1b95(1);
                }
                break;
        }
    }

    /**
     * CPU-controlled AI update: boss/enemy state machine.
     */
    private void sub_114f0() {
        if (sub_23ae())
		{
            var_1637 |= 16;
        }
        sub_1f77();
        var_17ef = this;
        if(var_1697 != null && var_1697.sub_1d74())
            sub_707f();
        if(var_16b7 > 5120) //max fall speed
            var_16b7 = 5120;
        if(var_1a6f == 0 && var_187f)
            var_1a6f = ac_d.var_2d1e.var_16d7;
        boolean closestToLeftEnemy = false;
        for(int j = 0; j < ac_d.var_2d4e; j++)
            if(ac_d.var_2d46[j].var_171f == 4 && sub_2230(ac_d.var_2d46[j].var_166f, var_166f))
                if(ac_d.var_2d46[j].var_164f == 71 && var_164f != 37)
                {
                    var_176f = var_16d7;
                    sub_1b95(37);
                    var_16b7 = 2560;
                    var_16c7 = 1536;
                    var_16bf = 0;
                    var_16af = 0;
                } else
				if(ac_d.var_2d46[j].var_164f != 71 && (var_170f && var_166f[2] < ac_d.var_2d46[j].var_166f[2] || !var_170f && var_166f[0] > ac_d.var_2d46[j].var_166f[0]))
                    closestToLeftEnemy = true;
        switch(var_164f)
        {
        case 37: // '%'
            if(ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24) == 20 && var_166f[3] > ac_d.var_2d1e.var_166f[1] && var_166f[3] > ac_d.var_2a16 + 222)
            {
                sub_1b95(38);
                var_16b7 = 0;
                var_16c7 = 0;
                var_16d7 = var_1a6f;
                var_1767 = 1;
            }
            return;

        case 38: // '&'
            if(sub_1d74())
            {
                var_1757 = 9;
                sub_1b95(24);
            }
            return;

        case 26: // '\032'
            if(sub_1d74())
            {
                sub_1b95(24);
                var_1757 -= var_1757 % 10;
            }
            return;

        case 30: // '\036'
        case 32: // ' '
            if(sub_1d74())
            {
                sub_1b95(24);
                var_1757 -= var_1757 % 10;
                sub_7007(16, 15, 21, 201);
                var_17e7.var_170f = var_170f;
                var_17e7.var_1627 = var_1677[0] << 8;
                var_17e7.var_162f = var_1677[1] << 8;
                var_17e7.var_16cf = var_1677[0];
                var_17e7.var_16d7 = var_1677[1];
                var_17e7.var_16bf = 0;
                var_17e7.var_16c7 = 0;
                var_17e7.var_16b7 = 0;
                var_17e7.var_16af = var_17e7.var_170f ? -3072 : 3072;
                var_17e7.sub_1f77();
                ac_d.sub_999e(var_17e7);
            }
            return;

        default:
            return;

        case 24: // '\030'
            if(var_1767 == 0)
            {
                sub_1b95(33);
                return;
            }
            if(!sub_142fe(ac_d.var_2d1e))
                var_170f = !var_170f;
            sub_3c5e();
            var_1757++;
            if(var_1757 % 10 == 0)
            {
                if(var_1757 / 10 % 2 == 1)
                    sub_1b95(29);
                else
                    sub_1b95(31);
                var_1757 += 5;
            }
            return;

        case 27: // '\033'
            if(var_1657 == 1)
            {
                sub_21dd5(1);
                var_1aa7 = 2;
                if(var_177f != -1)
                {
                    ac_b target = ac_d.sub_9aab(var_177f);
                    if(target != null)
                    {
                        target.sub_1b95(0);
                        target.var_172f = 200;
                        target.var_170f = false;
                        if(ac_d.var_2d1e.var_16cf - ac_d.var_2a0e > 120)
                            target.var_16cf = ac_d.var_2d1e.var_16cf - 50;
                        else
                            target.var_16cf = ac_d.var_2d1e.var_16cf + 50;
                        target.var_16d7 = var_16d7 - 40;
                        target.var_16c7 = 0;
                        target.var_16b7 = 0;
                        target.var_16bf = 0;
                        target.var_16af = 0;
                    }
                }
                sub_7007(14, 13, 28, 201);
                var_17e7.var_170f = true;
                var_17e7.var_1627 = ac_d.var_2d1e.var_16cf << 8;
                var_17e7.var_162f = (ac_d.var_2d1e.var_16d7 - 80) << 8;
                var_17e7.var_16cf = ac_d.var_2d1e.var_16cf;
                var_17e7.var_16d7 = ac_d.var_2d1e.var_16d7 - 80;
                var_17e7.var_16bf = 0;
                var_17e7.var_16c7 = 0;
                var_17e7.var_16b7 = 0;
                var_17e7.var_16af = 0;
                ac_d.sub_999e(var_17e7);
            }
            if(sub_1d74())
            {
                var_17ef = null;
                var_1637 |= 64;
                var_1637 &= -17;
            }
            return;

        case 29: // '\035'
        case 31: // '\037'
            sub_3c5e();
            if(var_1697 == null)
                sub_6fb7(8, 7, var_164f != 29 ? 13 : 12, var_172f - 1);
            var_1697.var_170f = var_170f;
            var_1697.var_16cf = var_16cf;
            var_1697.var_16d7 = var_16d7;
            var_1757--;
            if(var_1757 % 10 == 0 && (var_164f == 29 || var_164f == 31))
                sub_1b95(var_164f + 1);
            return;

        case 33: // '!'
            var_16af = var_170f ? -2304 : 2304;
            if(var_170f && ac_d.sub_a7db(var_166f[0] / 24, var_166f[3] / 24 - 1) == 20 || !var_170f && ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24 - 1) == 20)
            {
                sub_1b95(36);
                var_16af = 0;
            }
            if(ac_d.var_29ee % 6 == 0)
            {
                sub_7007(16, 15, 20, 201);
                var_17e7.var_170f = false;
                var_17e7.var_1627 = var_1677[0] << 8;
                var_17e7.var_162f = var_1677[1] << 8;
                var_17e7.var_16cf = var_1677[0];
                var_17e7.var_16d7 = var_1677[1];
                var_17e7.var_16bf = 0;
                var_17e7.var_16c7 = 0;
                var_17e7.var_16af = 0;
                var_17e7.var_16b7 = 3584;
                var_17e7.sub_1f77();
                ac_d.sub_999e(var_17e7);
            }
            return;

        case 25: // '\031'
            var_16af = var_170f ? -2304 : 2304;
            if(var_1767 == 1 && !sub_23ae())
            {
                var_16d7 = var_176f;
                if(var_16cf <= ac_d.var_2a0e + 120)
                    var_170f = false;
                else
                    var_170f = true;
                var_1767 = 0;
                var_1787 = var_1747;
                if(var_178f == 1)
                {
                    var_1a67 = 0;
                    return;
                }
            } else
            if(var_1767 == 0 && closestToLeftEnemy && sub_23ae() && var_178f == 0)
            {
                var_170f = !var_170f;
                var_16af = 0;
                sub_1b95(36);
                return;
            }
            if(var_1767 == 0 && var_178f == 1 && var_179f == 0 && var_16cf >= ac_d.var_2a0e + 120 - 8 && var_16cf <= ac_d.var_2a0e + 120 + 8)
            {
                var_16af = 0;
                sub_1b95(34);
                return;
            }
            if(var_1767 == 0 && var_178f == 1 && var_179f != 0)
                if(var_170f && ac_d.sub_a7db(var_166f[0] / 24, var_166f[3] / 24 - 1) == 20 || !var_170f && ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24 - 1) == 20)
                {
                    sub_1b95(36);
                    var_16af = 0;
                    var_179f = 0;
                    return;
                }
            break;

        case 34: // '"'
            if(var_1697 == null)
                sub_6fb7(8, 7, 11, var_172f - 1);
            var_1697.var_170f = var_170f;
            var_1697.var_16cf = var_16cf;
            var_1697.var_16d7 = var_16d7;
            if(sub_1d74())
            {
                sub_1b95(35);
                return;
            }
            break;

        case 35: // '#'
            if(sub_1d74())
            {
                sub_7007(16, 15, 22, 201);
                var_17e7.var_170f = false;
                var_17e7.var_1627 = var_1677[0] << 8;
                var_17e7.var_162f = var_1677[1] << 8;
                var_17e7.var_16cf = var_1677[0];
                var_17e7.var_16d7 = var_1677[1];
                var_17e7.var_16bf = 0;
                var_17e7.var_16c7 = 0;
                var_17e7.var_16af = 0;
                var_17e7.var_16b7 = 3584;
                var_17e7.sub_1f77();
                ac_d.sub_999e(var_17e7);
                var_179f++;
                if(var_179f < 2 + (var_1747 >= 300 ? 0 : 1))
                {
                    sub_1b95(34);
                    return;
                }
                if(ac_d.sub_a9b1(0, 100) < 50)
                    var_170f = !var_170f;
                sub_1b95(25);
				return;
            }
            break;

        case 36: // '$'
            if(sub_1d74())
            {
                if(var_1a67 < 2 && var_178f == 1)
                {
                    var_1a67++;
                    return;
                }
                if(var_1747 > 600)
                {
                    sub_1b95(33);
                } else
                {
                    sub_1b95(25);
                    var_178f = 1;
                }
                var_170f = !var_170f;
                var_1a67 = 0;
            }
            return;
        }
    }

  private void sub_12036() {
    if (this.sub_23ae()) {
      this.var_1637 |= 16;
    }
    boolean onPlatform = false;
    boolean canHit = false;
    int insidePlatform = 0;
    // the player stands on a platform in state 15
    if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_171f == 10 && ac_d.var_2d1e.var_169f.var_164f == 15) {
      onPlatform = sub_2230(ac_d.var_2d1e.var_169f.var_166f, ac_d.var_2d1e.var_166f);
      insidePlatform = this.var_16cf >= ac_d.var_2d1e.var_169f.var_166f[0] && this.var_16cf <= ac_d.var_2d1e.var_169f.var_166f[2] ? 1 : 0;
    }

    this.sub_1f77();
    var_17ef = this;
    this.var_173f = this.sub_388e();
    switch(this.var_164f) {
    case 1:
      canHit = true;
      if (!this.sub_142fe(ac_d.var_2d1e)) {
        this.var_170f = !this.var_170f;
      }

      if (this.var_173f != 0) {
        this.sub_1b95(4);
      }
      break;
    case 4:
      canHit = true;
      if (this.sub_1d74()) {
        if (onPlatform) {
          if (insidePlatform != 0) {
            this.sub_1b95(2);
          } else {
            this.var_16c7 = 0;
            this.var_16bf = 0;
            this.var_16b7 = 0;
            this.var_16af = 0;
            if (ac_d.sub_a9b1(0, 2) == 1) {
              this.var_16cf = ac_d.var_2d1e.var_169f.var_166f[0];
            } else {
              this.var_16cf = ac_d.var_2d1e.var_169f.var_166f[2];
            }

            if (sub_766f(ac_d.var_2d1e.var_164f)) {
              this.var_16d7 = ac_d.var_2d1e.var_16d7;
            }

            this.sub_1b95(11);
          }
        } else {
          this.sub_1b95(2);
        }
      }
      break;
    case 2:
    case 16:
      canHit = true;
      if (!this.sub_142fe(ac_d.var_2d1e)) {
        if (this.var_164f == 16) {
          this.sub_1b95(2);
          this.var_16af = 0;
        }

        this.var_170f = !this.var_170f;
      }

      if (this.var_173f == 6 || this.var_173f > 3 && this.var_164f == 2) {
        this.var_16af = 0;
        if (ac_d.sub_a9b1(0, 2) == 0) {
          this.sub_1b95(5);
        } else {
          this.sub_1b95(16);
        }
      } else if (onPlatform) {
        if (insidePlatform != 0) {
          if (this.var_164f == 16) {
            this.var_16af = this.var_170f ? 512 : -512;
          } else {
            this.var_16af = this.var_170f ? -1024 : 1024;
          }
        } else if (this.var_164f == 16) {
          if (ac_d.sub_a9b1(0, 2) == 1) {
            this.sub_1b95(12);
            this.var_16af = 0;
          } else {
            this.sub_1b95(2);
            this.var_16af = this.var_170f ? -1024 : 1024;
          }
        } else {
          this.var_16c7 = 0;
          this.var_16bf = 0;
          this.var_16b7 = 0;
          this.var_16af = 0;
          if (Math.abs(ac_d.var_2d1e.var_169f.var_166f[0] - this.var_16cf) < Math.abs(ac_d.var_2d1e.var_169f.var_166f[2] - this.var_16cf)) {
            this.var_16cf = ac_d.var_2d1e.var_169f.var_166f[0];
          } else {
            this.var_16cf = ac_d.var_2d1e.var_169f.var_166f[2];
          }

          if (sub_766f(ac_d.var_2d1e.var_164f)) {
            this.var_16d7 = ac_d.var_2d1e.var_16d7;
          }

          this.sub_1b95(11);
        }
      } else if (insidePlatform != 0) {
        this.var_1767 = ac_d.var_2d1e.var_169f.var_166f[this.var_16cf < ac_d.var_2d1e.var_16cf ? 0 : 2];
        this.var_176f = 12;
        this.var_170f = this.var_16cf < ac_d.var_2d1e.var_16cf;
        this.sub_1b95(3);
      } else {
        this.sub_1b95(12);
      }

      if (this.var_164f == 16 && Math.abs(ac_d.var_2d1e.var_16cf - this.var_16cf) / 24 > 5) {
        this.sub_1b95(2);
      }
      break;
    case 3:
      this.var_16af = this.var_170f ? -2048 : 2048;
      if (this.var_170f ? this.var_16cf < this.var_1767 : this.var_16cf > this.var_1767) {
        this.var_16c7 = 0;
        this.var_16b7 = 0;
        this.var_16bf = 0;
        this.var_16af = 0;
        this.sub_1b95(this.var_176f);
      }
      break;
    case 5:
      canHit = true;
      if (this.sub_1d74()) {
        this.sub_1b95(6);
        break;
      }
    case 6:
      canHit = true;
      if (this.sub_1d74()) {
        int roll;
        if ((roll = ac_d.sub_a9b1(0, 10)) < 2) {
          this.sub_1b95(7);
          this.sub_1f77();
        } else if (roll >= 4) {
          this.sub_1b95(16);
          break;
        } else {
          this.sub_1b95(8);
          this.sub_1f77();
        }
      }
    case 7:
    case 8:
      canHit = true;
      if (sub_2230(this.var_1677, ac_d.var_2d1e.var_166f)) {
        if (this.var_18bf == 0) {
          this.sub_5c23(3);
        }

        if ((this.var_164f == 5 || this.var_164f == 6) && ac_d.var_2d1e.sub_142fe(this) && ac_d.sub_d2cf(49412)) {
          ac_d.var_2d1e.sub_6433(34, 0, 0, this);
        } else if (sub_75bf(ac_d.var_2d1e.var_164f)) {
          ac_d.var_2d1e.sub_6433(20, 0, 0, this);
        } else {
          ac_d.var_2d1e.sub_6433(4, 0, 0, this);
        }
      }

      if (this.sub_1d74()) {
        if (onPlatform) {
          this.sub_1b95(16);
        } else {
          this.sub_1b95(16);
        }
      }
      break;
    case 9:
      if (this.sub_1d74()) {
        this.sub_1b95(2);
      }
      break;
    case 10:
      if (this.var_177f - this.var_1747 > 360) {
        this.var_177f = this.var_1747;
        if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_169f != null) {
          this.var_1767 = ac_d.var_2d1e.var_169f.var_169f.var_16cf;
          this.var_176f = 13;
          this.sub_1b95(3);
          break;
        }
      }

      if (this.sub_1d74()) {
        this.sub_1b95(2);
      }
      break;
    case 11:
      if (this.sub_1d74()) {
        if (sub_766f(ac_d.var_2d1e.var_164f)) {
          this.var_16d7 = ac_d.var_2d1e.var_16d7;
        }

        this.sub_1b95(2);
      }
      break;
    case 12:
      if (this.sub_1d74()) {
        if (ac_d.var_2d1e.var_169f != null) {
          if (Math.abs(ac_d.var_2d1e.var_169f.var_166f[0] - this.var_16cf) < Math.abs(ac_d.var_2d1e.var_169f.var_166f[2] - this.var_16cf)) {
            this.var_16cf = ac_d.var_2d1e.var_169f.var_166f[0] - 80;
          } else {
            this.var_16cf = ac_d.var_2d1e.var_169f.var_166f[2] + 80;
          }
        }

        this.var_1757 = 30;
        this.sub_1b95(15);
      }
      break;
    case 13:
      if (this.sub_1d74()) {
        if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_169f != null) {
          ac_d.var_2d1e.var_169f.var_169f.sub_1b95(1);
        }

        if (this.var_1787 == 1 || this.var_1787 == 0) {
          var_17ef.var_1787 = 2;
          if (ac_d.sub_db76(2, 0, 39, -1)) {
            ac_d.sub_3525(21);
          }
        }

        this.var_1757 = 30;
        this.sub_1b95(15);
      }
      break;
    case 14:
      if (sub_2230(this.var_1677, ac_d.var_2d1e.var_166f)) {
        if (this.var_18bf == 0) {
          this.sub_5c23(3);
        }

        if (sub_75bf(ac_d.var_2d1e.var_164f)) {
          ac_d.var_2d1e.sub_6433(20, 0, 0, this);
        } else {
          ac_d.var_2d1e.sub_6433(4, 0, 0, this);
        }
      }

      if (this.sub_1d74()) {
        this.sub_1b95(15);
      }
      break;
    case 15:
      if (this.var_1787 == 0) {
        this.var_1787 = 1;
        if (ac_d.sub_db76(2, 0, 37, 38)) {
          ac_d.sub_3525(21);
        }
      }

      if (onPlatform) {
        if (this.var_1757 == 0) {
          this.var_16c7 = 0;
          this.var_16bf = 0;
          this.var_16b7 = 0;
          this.var_16af = 0;
          if (Math.abs(ac_d.var_2d1e.var_169f.var_166f[0] - this.var_16cf) < Math.abs(ac_d.var_2d1e.var_169f.var_166f[2] - this.var_16cf)) {
            this.var_16cf = ac_d.var_2d1e.var_169f.var_166f[0];
          } else {
            this.var_16cf = ac_d.var_2d1e.var_169f.var_166f[2];
          }

          if (sub_766f(ac_d.var_2d1e.var_164f)) {
            this.var_16d7 = ac_d.var_2d1e.var_16d7;
          }

          this.sub_1b95(11);
        } else {
          --this.var_1757;
        }
      } else if (this.var_1757 == 0) {
        this.var_1757 = 50;
        this.var_16c7 = 0;
        this.var_16bf = 0;
        this.var_16b7 = 0;
        this.var_16af = 0;
        this.var_16cf = ac_d.var_2d1e.var_16cf;
        if (sub_766f(ac_d.var_2d1e.var_164f)) {
          this.var_16d7 = ac_d.var_2d1e.var_16d7;
        }

        this.sub_1b95(14);
      } else {
        --this.var_1757;
      }
      break;
    case 17:
      if (this.sub_1d74()) {
        this.var_1637 |= 64;
        if (ac_d.sub_db76(3, 0, 40, 41)) {
          ac_d.sub_3525(21);
        }

        var_17ef = null;
      }
      break;
    default:
      break;
    }

    if (canHit && sub_2230(this.var_166f, ac_d.var_2d1e.var_1677)) {
      int ownRoll = ac_d.sub_a9b1(this.var_1747, 900);
      int playerRoll = ac_d.sub_a9b1(0, 900);
      if (ownRoll < playerRoll) {
        ac_d.var_2d1e.sub_1b95(10);
        this.sub_1b95(9);
      } else {
        this.var_1747 -= var_19ef[ac_d.var_2bae];
        if (this.var_1747 <= 0) {
          this.sub_1b95(17);
          ac_d.sub_daef(14);
        } else {
          ac_d.var_2d1e.sub_5c5c();
          ac_d.var_2d1e.sub_5c23(3);
          this.sub_1b95(10);
          ac_d.sub_daef(14);
        }
      }
    }

    if (this.var_164f != 0 && this.var_164f != 15 && this.var_164f != 14 && Math.abs(this.var_16d7 - ac_d.var_2d1e.var_16d7) < 96) {
      ac_d.var_2d1e.sub_6433(32, 0, 0, this);
      ac_d.var_2c3e = 60;
      if (!ac_d.var_2d1e.sub_142fe(this)) {
        ac_d.var_2d1e.var_170f = !ac_d.var_2d1e.var_170f;
        this.var_16c7 = 0;
        this.var_16bf = 0;
        this.var_16b7 = 0;
        this.var_16af = 0;
        ac_d.var_2d1e.sub_d11c();
        return;
      }
    } else {
      ac_d.var_2c3e = 0;
    }

  }

  private void sub_12d59() {
    ac_b player;
    if (this.var_177f == 10 && this.var_166f[0] == ac_d.var_2a56) {
      ac_d.var_2a56 = 0;
    }

    if (this.var_177f == 11 && this.var_166f[2] == ac_d.var_2a5e) {
      ac_d.var_2a5e = 0;
    }

    if (this.var_177f == 12 && this.var_166f[1] == ac_d.var_2a66) {
      ac_d.var_2a66 = 0;
    }

    if (this.var_177f == 13 && this.var_166f[3] == ac_d.var_2a6e) {
      ac_d.var_2a6e = 0;
    }

    if (sub_2230(this.var_166f, ac_d.var_2aa6)) {
      player = ac_d.var_2d1e;
      if ((ac_d.var_2d1e.var_1737 & 32) != 0) {
        player = ac_d.var_2d2e;
      }

      if (this.var_177f != 1 || sub_2230(player.var_166f, this.var_1677)) {
        switch(this.var_177f) {
        case 0:
        case 2:
          if (sub_2230(player.var_166f, this.var_166f) && player.var_164f != 83) {
            ac_d.sub_498d(this);
          } else if (ac_d.var_2aee != null && !sub_2230(player.var_166f, ac_d.var_2aee.var_166f)) {
            ac_d.sub_4a9b();
          }

          if (sub_2230(player.var_166f, this.var_166f) && ac_d.var_2aee != null && ac_d.sub_9aab(ac_d.var_2aee.var_1787) != null && this.sub_1309e(ac_d.sub_9aab(ac_d.var_2aee.var_1787))) {
            ac_d.sub_4a9b();
            ac_d.sub_9a0a(this);
          }
          break;
        case 1:
          if (ac_d.var_2aee == null && sub_2230(player.var_166f, this.var_1677)) {
            ac_d.sub_498d(this);
          }

          if (ac_d.var_2aee != null && this.sub_1309e(ac_d.sub_9aab(ac_d.var_2aee.var_1787))) {
            ac_d.sub_4a9b();
            ac_d.sub_9a0a(this);
          }
          break;
        case 3:
          if (sub_2230(player.var_166f, this.var_166f)) {
            if (this.var_1677[2] - this.var_16cf != 0) {
              ac_d.var_2a1e = ac_d.var_2ace.var_16cf - (this.var_1677[2] - this.var_16cf);
            }

            if (this.var_1677[3] - this.var_16d7 != 0) {
              ac_d.var_2a26 = ac_d.var_2ace.var_16d7 - (this.var_1677[3] - this.var_16d7);
            }

            ac_d.sub_9a0a(this);
          }
          break;
        case 10:
          if (sub_2230(this.var_166f, ac_d.var_2aa6)) {
            ac_d.var_2a56 = this.var_166f[0];
          }
          break;
        case 11:
          if (sub_2230(this.var_166f, ac_d.var_2aa6)) {
            ac_d.var_2a5e = this.var_166f[2];
          }
          break;
        case 12:
          if (sub_2230(this.var_166f, ac_d.var_2aa6)) {
            ac_d.var_2a66 = this.var_166f[1];
          }
          break;
        case 13:
          if (sub_2230(this.var_166f, ac_d.var_2aa6)) {
            ac_d.var_2a6e = this.var_166f[3];
          }
          break;
        default:
          break;
        }

      }
    }
  }

  private boolean sub_1309e(ac_b ac_b1) {
    if (ac_b1 == null) {
      return true;
    } else if ((ac_b1.var_171f != 7 || ac_b1.var_164f != 23) && (ac_b1.var_171f != 11 || ac_b1.var_164f != 43 && ac_b1.var_164f != 0) && (ac_b1.var_171f != 21 || ac_b1.var_1777 != 0 || ac_b1.var_164f != 17) && (ac_b1.var_171f != 21 || ac_b1.var_1777 != 1 || ac_b1.var_164f != 27)) {
      return false;
    } else {
      return true;
    }
  }

  private boolean sub_13170() {
    int column = this.var_16cf / 24 + (this.var_170f ? -1 : 1);

    for(int rowOffset = 1; rowOffset <= 3; ++rowOffset) {
      if (ac_d.sub_a7db(column, this.var_16d7 / 24 - rowOffset) >= 12) {
        return true;
      }
    }

    return false;
  }

  private boolean sub_13200() {
    int column = this.var_16cf / 24 + (this.var_170f ? 1 : -1);

    for(int rowOffset = 1; rowOffset <= 3; ++rowOffset) {
      if (ac_d.sub_a7db(column, this.var_16d7 / 24 - rowOffset) >= 12) {
        return true;
      }
    }

    return false;
  }

  private boolean sub_13290() {
    if (this.var_166f == null) {
      return false;
    } else {
      int column = (this.var_170f ? this.var_166f[0] : this.var_166f[2]) / 24 + (this.var_170f ? -1 : 1);
      int row = this.var_166f[1] / 24;

      for(int lastRow = this.var_166f[3] / 24; row <= lastRow; ++row) {
        if (ac_d.sub_a7db(column, row) >= 12) {
          return true;
        }
      }

      return false;
    }
  }

  private boolean sub_1335f() {
    if (ac_d.sub_a7db(this.var_16cf / 24, this.var_16d7 / 24) == 2) {
      return true;
    } else {
      return false;
    }
  }

  private boolean sub_133a3() {
    int column;
    if (ac_d.sub_a7db(column = this.var_16cf / 24 + (this.var_170f ? -1 : 1), this.var_16d7 / 24) >= 12) {
      return true;
    } else {
      return false;
    }
  }

  private boolean sub_1340d() {
    int column;
    if (ac_d.sub_a7db(column = this.var_16cf / 24 + (this.var_170f ? 1 : -1), this.var_16d7 / 24) >= 12) {
      return true;
    } else {
      return false;
    }
  }

  private void sub_13477() {
    switch(this.var_164f) {
    case 3:
      if (sub_2230(ac_d.var_2d1e.var_166f, this.var_166f)) {
        this.sub_1b95(7);
      }
      break;
    case 5:
      if (sub_2230(ac_d.var_2d1e.var_166f, this.var_166f)) {
        this.sub_1b95(6);
        return;
      }
      break;
    case 6:
    case 7:
      if (this.sub_1d74()) {
        ac_d.sub_9a0a(this);
        return;
      }
      break;
    default:
      break;
    }

  }

  private void sub_1351f() {
    if (this.var_16ff <= 0) {
      this.var_1637 |= 16;
    }

    this.var_173f = this.sub_388e();
    // slope tiles under the feet add drift along the slope
    int tile = ac_d.sub_a7db(this.var_16cf, (this.var_166f[3] + 1) / 24);
    if (tile == 14 || tile == 15) {
      this.var_16b7 = this.var_16af >> 1;
    } else if (tile == 17 || tile == 16) {
      this.var_16b7 = -this.var_16af >> 1;
    }

    if (this.var_16b7 < 0) {
      this.var_16b7 = 0;
    }

    switch(this.var_164f) {
    case 20:
    case 21:
      if (this.sub_1d74()) {
        if (this.var_164f == 21) {
          this.sub_1b95(20);
        } else {
          this.sub_1b95(21);
        }
      }
      break;
    case 22:
    case 27:
      this.var_16af = 0;
      var_1aa7 = 2;
      if (this.sub_1d74()) {
        this.sub_1b95(23);
        ac_d.var_2d26 = null;
        var_17bf = true;
        ac_d.sub_9911(this);
      }
      return;
    case 29:
      this.sub_1082e(18, this.var_170f, this.var_16cf, this.var_16d7);
    case 23:
      this.var_1637 &= -17;
      if (ac_d.var_2d1e.var_164f == 110) {
        ac_d.var_2d1e.sub_2764(0);
      }

      return;
    case 24:
      ac_d.var_2d1e.var_16cf = this.var_16cf;
      ac_d.var_2d1e.var_16d7 = this.var_16d7 - 35;
      break;
    case 26:
      ac_d.var_2d1e.var_16cf = this.var_16cf;
      ac_d.var_2d1e.var_16d7 = this.var_16d7 - 67;
      break;
    case 28:
      this.sub_1082e(17, this.var_170f, this.var_16cf, this.var_16d7);
      if (this.sub_1d74()) {
        this.var_1697 = null;
        this.sub_21dd5(1);
        var_1aa7 = 2;
        this.sub_1b95(29);
      }
      return;
    default:
      break;
    }

    if (this.var_164f != 22 && this.var_164f != 26 && this.var_173f == 6 && (ac_d.var_2d1e.var_164f == 27 || ac_d.var_2d1e.var_164f == 25 || ac_d.var_2d1e.var_164f == 51 || ac_d.var_2d1e.var_164f == 43) && ac_d.var_2d1e.var_166f[3] < this.var_166f[1] + this.var_166f[3] >> 1) {
      ac_d.var_2d1e.sub_1b95(110);
      this.var_16b7 = 0;
      this.var_16af = 0;
      ac_d.var_2d1e.var_16d7 = this.var_166f[1];
      ac_d.var_2d1e.var_16cf = this.var_166f[0] + this.var_166f[2] >> 1;
      ac_d.var_2d1e.var_162f = ac_d.var_2d1e.var_16d7 << 8;
      ac_d.var_2d1e.var_1627 = ac_d.var_2d1e.var_16cf << 8;
      if (this.var_164f >= 25) {
        this.sub_1b95(26);
        this.sub_21dd5(1);
      } else {
        this.sub_1b95(24);
      }
    }

    if (this.sub_3c5e() || this.sub_43af() || ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_171f == 22 && sub_2230(ac_d.var_2d1e.var_169f.var_166f, this.var_166f)) {
      if (this.var_164f >= 25) {
        this.sub_1b95(27);
        return;
      }

      this.sub_1b95(22);
      this.sub_21dd5(1);
      var_1aa7 = 2;
    }

  }

  private void sub_138d3() {
    if (ac_d.sub_a7db(this.var_16cf / 24 + (this.var_170f ? -1 : 1), this.var_16d7 / 24 - 2) >= 12) {
      this.var_16af = 0;
    }

  }

    private void sub_1394b(int x, int y) {
        if (var_164f == 0 || var_164f == 3 || var_164f == 1 || var_164f == 4 || var_164f == 2 || var_164f == 5) {
            ac_b probe;
            (probe = new ac_b()).var_16cf = x;
            probe.var_16d7 = y;
            probe.sub_1f77();
            if (sub_4a67(probe, 0, -32, 140, 32) || sub_4a67(probe, -80, -32, 80, 32)) {
                sub_1b95(18 + var_164f % 3);
            }
        }
    }

    private void sub_13a05() {
        var_1687 = true;
        for (int i = 0; i < ac_d.var_2d5e; i++) {
            if (ac_d.var_2d56[i] != null && ac_d.var_2d56[i].var_171f == 10 && ac_d.var_2d56[i].var_164f == 3
                    && sub_2230(var_166f, ac_d.var_2d56[i].var_166f)) {
                var_172f = ac_d.var_2d1e.var_172f + 1;
                return;
            }
        }
        switch (var_164f) {
            case 0:
            case 1:
            case 2:
                var_16af = 0;
                if (var_1757-- < 0) {
                    if (var_1767 == var_176f) {
                        sub_1b95(15 + var_164f % 3);
                        break;
                    }
                    if (var_16cf <= var_1767 || var_16cf >= var_176f) {
                        var_170f = !var_170f;
                    }
                    sub_1b95(3 + var_164f % 3);
                }
                break;
            case 3:
            case 4:
            case 5:
                var_16af = var_170f ? -768 : 768;
                if (var_170f && var_16cf <= var_1767 || !var_170f && var_16cf >= var_176f || sub_13170()) {
                    var_1757 = var_170f ? var_177f : var_1787;
                    sub_1b95(0 + var_164f % 3);
                }
                break;
            case 6:
            case 7:
            case 8:
                var_16af = 768 + var_164f - 6;
                if (var_170f) {
                    var_16af = -var_16af;
                }
                if (--var_1757 == 0) {
                    sub_1b95(0 + var_164f % 3);
                    var_16af = 0;
                }
                return;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                if (--var_1757 < 0) {
                    sub_1b95(0 + var_164f % 3);
                }
                return;
            case 15:
            case 16:
            case 17:
                var_172f = 98;
                break;
            case 18:
            case 19:
            case 20:
                var_16af = 0;
                if (sub_1d74() || (ac_d.var_2d1e.var_1737 & 0x80) != 0) {
                    var_1757 = 30;
                    sub_1b95(6 + var_164f % 3);
                    var_170f = var_16cf < ac_d.var_2d1e.var_16cf;
                }
                return;
            case 24:
                var_16af = 0;
                var_19c7 = sub_2230(ac_d.var_2d1e.var_166f, var_166f);
                if (sub_1d74()) {
                    var_1637 |= 0x40;
                }
                break;
            case 25:
                var_19c7 = sub_2230(ac_d.var_2d1e.var_166f, var_166f);
                if (Math.abs(var_16af) <= 768) {
                    var_16bf = var_170f ? 5 : -5;
                }
                if (Math.abs(var_16af) <= 192) {
                    sub_1b95(26);
                    var_1757 = 20;
                }
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                    ac_d.var_2d1e.var_172f = 98;
                    var_172f = 99;
                } else {
                    ac_d.var_2d1e.var_172f = 101;
                }
                if (var_170f && var_16cf <= var_1767 || !var_170f && var_16cf >= var_176f || sub_13170()) {
                    sub_1b95(24);
                }
                break;
            case 26:
                var_16af = 0;
                var_19c7 = sub_2230(ac_d.var_2d1e.var_166f, var_166f);
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) && var_1757 <= 0) {
                    var_16af = var_170f ? -768 : 768;
                    sub_1b95(25);
                }
                var_1757--;
                break;
            default:
                break;
        }
        if (!var_19c7) {
            sub_138d3();
            return;
        }
        ac_d.var_2d1e.sub_6433(31, 0, 0, null);
    }

    private void sub_13fe0() {
        switch (var_164f) {
            case 3:
                if (var_17af) {
                    if (--var_1757 <= 0) {
                        sub_141cb();
                        var_1637 |= 0x20;
                        ac_d.sub_9a0a(this);
                        return;
                    }
                    break;
                }
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                    sub_141a3(var_1787);
                    if (var_17b7 <= 0) {
                        var_17b7 = 1;
                    }
                    var_1757 = var_177f / 66;
                    return;
                }
                break;
            case 4:
                if (ac_d.var_2d1e.var_164f != 58 && var_17cf[1] > 0 && sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                    if (ac_d.sub_db76(3, 1, ac_d.var_2b46[ac_d.var_2b4e * 4 + 2], ac_d.var_2b46[ac_d.var_2b4e * 4 + 3])) {
                        ac_d.sub_3525(21);
                        return;
                    }
                    ac_d.sub_3525(15);
                }
                break;
            case 8:
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)
                        && (var_187f || var_17d7 != null || ac_d.var_2d1e.var_164f == 65)) {
                    ac_d.var_2d1e.var_170f = var_170f;
                    if (var_170f) {
                        ac_d.var_2d1e.var_1637 |= 1;
                    } else {
                        ac_d.var_2d1e.var_1637 &= ~1;
                    }
                    ac_d.sub_bf61(ac_d.sub_c002(var_178f));
                    ac_d.sub_9a0a(this);
                    return;
                }
                break;
            case 10:
                ac_d.sub_3525(12);
                return;
            default:
                break;
        }
    }

    private static void sub_141a3(int charge) {
        var_17af = true;
        ac_b.var_17b7 = charge;
        ac_d.var_2c06 = 35;
    }

    private static void sub_141cb() {
        var_17af = false;
        ac_d.var_2c06 = 0;
    }

    private void sub_141ee() {
        if (var_164f == 5) {
            return;
        }
        if (var_164f == 4) {
            sub_1f77();
            if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                ac_d.var_2d1e.sub_6433(4, 0, 0, this);
            }
        }
        if (sub_1d74()) {
            ac_d.sub_9a0a(this);
        }
    }

    private void sub_14267() {
        sub_1f77();
        switch (var_171f) {
            case 11:
                sub_16b81();
                return;
            case 17:
                sub_15eac();
                return;
            case 23:
                sub_18bad();
                return;
            case 32:
                sub_1919b();
                break;
            default:
                break;
        }
    }

    private boolean sub_142fe(ac_b other) {
        if (other.var_16cf < var_16cf == var_170f) {
            return true;
        }
        return false;
    }

    private static boolean sub_14360(ac_b first, ac_b second) {
        if (first.var_170f != second.var_170f && first.var_16cf > second.var_16cf == first.var_170f) {
            return true;
        }
        return false;
    }

    private void sub_143cd() {
        var_170f = ac_d.var_2d1e.var_16cf < var_16cf;
    }

    // Returns true while the object is still entering or its effect timer is running.
    private boolean sub_1441f() {
        if (var_1777 == -3) {
            if (sub_23ae()) {
                var_1777 = -2;
            }
            return true;
        }
        if (var_1747 > 0) {
            var_16b7 = ac_d.var_2a8e;
        }
        var_172f = ac_d.var_2d1e.var_172f;
        if (var_177f-- > 0) {
            var_16b7 = ac_d.var_2a8e;
            var_1637 |= 0x80;
            if (var_16a7 != null) {
                var_16a7.var_1637 |= 0x80;
            }
            return true;
        }
        var_1637 &= ~0x80;
        if (var_16a7 != null) {
            var_16a7.var_1637 &= ~0x80;
        }
        return false;
    }

    private void sub_14504() {
        if (var_1a0f && !sub_23ae()) {
            ac_d.sub_9a0a(this);
            return;
        }
        if (sub_1441f()) {
            return;
        }
        switch (var_164f) {
            case 0:
                if (var_1a0f) {
                    var_16af = 0;
                    var_16b7 += 2048;
                    break;
                }
                if (var_176f >= 0) {
                    if (Math.abs(var_16d7 - (ac_d.var_2a16 + var_176f)) > 10) {
                        if (var_16d7 < ac_d.var_2a16 + var_176f) {
                            var_16b7 += 2048;
                        } else if (var_16d7 > ac_d.var_2a16 + var_176f) {
                            var_16b7 -= 2048;
                        }
                        if (ac_d.sub_a98f(var_1767) != 0) {
                            var_16af = (ac_d.var_2a8e - var_16b7) * ac_d.sub_a940(var_1767) / ac_d.sub_a98f(var_1767);
                        }
                        break;
                    }
                    var_16af = 0;
                    var_176f = -1;
                    break;
                }
                if (var_166f[1] + var_166f[3] >> 1 < ac_d.var_2d1e.var_166f[1]) {
                    var_16b7 += 2048;
                    break;
                }
                if (var_166f[1] + var_166f[3] >> 1 > ac_d.var_2d1e.var_166f[3]) {
                    var_16b7 -= 2048;
                    break;
                }
                sub_1b95(3);
                break;
            case 1:
                if (sub_1d74()) {
                    var_1757 = 10;
                    sub_1b95(3);
                }
                break;
            case 2:
                if (sub_14f11()) {
                    return;
                }
                break;
            case 3:
                if (var_1757-- > 0) {
                    var_170f = var_16cf >= ac_d.var_2d1e.var_16cf;
                    if (sub_3764()) {
                        var_16af = 0;
                        break;
                    }
                    var_16af = var_16cf < ac_d.var_2d1e.var_16cf ? -256 : 256;
                    break;
                }
                var_170f = var_16cf < ac_d.var_2d1e.var_16cf;
                if (var_166f[2] < ac_d.var_2d1e.var_166f[0]) {
                    var_16af = 256;
                } else if (var_166f[0] > ac_d.var_2d1e.var_166f[2]) {
                    var_16af = -256;
                }
                if (var_166f[1] < ac_d.var_2d1e.var_166f[1]) {
                    var_16b7 += 2048;
                } else if (var_166f[3] > ac_d.var_2d1e.var_166f[3]) {
                    var_16b7 -= 2048;
                }
                if (Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) < 60
                        && Math.abs(var_16d7 - ac_d.var_2d1e.var_16d7) < 100) {
                    sub_1b95(4);
                }
                break;
            case 4:
                var_16af = 0;
                if (var_1657 > 5) {
                    var_16af = var_16cf - ac_d.var_2d1e.var_16cf < 0 ? 768 : -768;
                }
                var_170f = var_16cf >= ac_d.var_2d1e.var_16cf;
                if (var_1677[0] != var_1677[2] && sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
                    ac_d.var_2d1e.sub_6433(38, 0, 0, this);
                }
                if (sub_1d74()) {
                    var_1a0f = true;
                    sub_1b95(0);
                }
                break;
            default:
                break;
        }
        if (var_1747 > 0 && !sub_14e05()) {
            if (sub_14fa0()) {
                sub_1b95(1);
            }
        } else {
            sub_1b95(2);
        }
        sub_14ffd();
        sub_decb(true);
    }

    private void sub_14993() {
        if (var_1a0f && !sub_23ae()) {
            ac_d.sub_9a0a(this);
            return;
        }
        if (sub_1441f()) {
            return;
        }
        switch (var_164f) {
            case 13:
                if (var_179f >= 2) {
                    if (var_1787-- > 0) {
                        if (var_1a17-- > 0) {
                            var_16b7 = ac_d.var_2a8e - 768;
                            break;
                        }
                        var_16b7 = ac_d.var_2a8e;
                        break;
                    }
                    sub_1b95(15);
                    break;
                }
                if (var_1a0f) {
                    var_16af = 0;
                    var_16b7 += 2048;
                    break;
                }
                if (var_166f[2] < ac_d.var_2d1e.var_166f[0]) {
                    var_16af = 256;
                } else if (var_166f[0] > ac_d.var_2d1e.var_166f[2]) {
                    var_16af = -256;
                }
                if (var_166f[1] < ac_d.var_2d1e.var_166f[1]) {
                    var_16b7 += 2048;
                } else if (var_166f[3] > ac_d.var_2d1e.var_166f[3]) {
                    var_16b7 -= 2048;
                }
                if (Math.abs(var_16d7 - ac_d.var_2d1e.var_16d7) < 100) {
                    if (var_166f[2] < ac_d.var_2d1e.var_166f[0]) {
                        var_16af = -256;
                    } else if (var_166f[0] > ac_d.var_2d1e.var_166f[2]) {
                        var_16af = 256;
                    }
                    if (Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) <= 10 && !sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                        break;
                    }
                    sub_1b95(16);
                }
                break;
            case 14:
                if (var_166f[1] + var_166f[3] >> 1 < ac_d.var_2d1e.var_166f[1]) {
                    var_16b7 += 2048;
                    break;
                }
                if (var_166f[1] + var_166f[3] >> 1 > ac_d.var_2d1e.var_166f[3]) {
                    var_16b7 -= 2048;
                    break;
                }
                sub_1b95(13);
                break;
            case 15:
                if (var_16d7 > ac_d.var_2a16 + var_176f) {
                    var_16b7 -= 2560;
                } else {
                    sub_1b95(14);
                    var_179f = 0;
                }
                if (var_1677[0] != var_1677[2] && sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
                    ac_d.var_2d1e.sub_6433(38, 0, 0, this);
                }
                break;
            case 16:
                var_1697 = null;
                var_16af = 0;
                var_170f = var_16cf >= ac_d.var_2d1e.var_16cf;
                if (var_1677[0] != var_1677[2] && sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
                    ac_d.var_2d1e.sub_6433(38, 0, 0, this);
                }
                if (sub_1d74()) {
                    var_1a0f = true;
                    sub_1b95(13);
                }
                break;
            case 17:
                if (sub_1d74()) {
                    sub_1b95(13);
                }
                break;
            case 18:
                if (sub_14f11()) {
                    return;
                }
                break;
            default:
                break;
        }
        if (Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) < 5 && ac_d.var_2d1e.var_16d7 - var_16d7 > 0 && var_164f != 18) {
            var_197f = this;
        } else {
            var_197f = null;
        }
        if (var_164f != 17 && sub_14fa0() && ac_d.var_2d1e.var_164f != 6) {
            sub_1b95(17);
        }
        sub_14ffd();
        if (var_1747 <= 0 || sub_14e05()) {
            sub_1b95(18);
        }
        var_16a7.sub_1b95(0);
        sub_decb(true);
    }

    private boolean sub_14e05() {
        for (int i = 0; i < ac_d.var_2d5e; i++) {
            if (ac_d.var_2d56[i].var_171f == 28 && (ac_d.var_2d56[i].var_164f == 0 || ac_d.var_2d56[i].var_164f == 7)
                    && sub_2230(var_166f, ac_d.var_2d56[i].var_166f)) {
                if (ac_d.var_2d56[i].var_164f == 0) {
                    ac_d.var_2d56[i].sub_1b95(1);
                }
                return true;
            }
            if (ac_d.var_2d56[i].var_171f == 12 && (ac_d.var_2d56[i].var_164f == 11 || ac_d.var_2d56[i].var_164f == 12)
                    && ac_d.var_2d56[i].var_166f != null && sub_2230(var_166f, ac_d.var_2d56[i].var_166f)) {
                return true;
            }
        }
        return false;
    }

    private boolean sub_14f11() {
        var_16b7 = 0;
        var_16af >>= 1;
        var_1a0f = true;
        if (sub_1d74()) {
            var_16bf = 0;
            var_16c7 = 0;
            var_16af = 0;
            var_16b7 = 0;
            var_1637 |= 0x40;
        }
        if (var_1727 == -1 && var_16d7 > ac_d.var_2a16 + 297 + 67) {
            ac_d.sub_9a0a(this);
            return true;
        }
        return false;
    }

    private boolean sub_14fa0() {
        if (ac_d.var_2d1e.var_1677[0] != ac_d.var_2d1e.var_1677[2] && sub_2230(var_166f, ac_d.var_2d1e.var_1677)) {
            var_1747 -= 100;
            return true;
        }
        return false;
    }

    // Keeps the player from moving through this object.
    private void sub_14ffd() {
        if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
            if (ac_d.var_2d1e.var_16cf <= var_16cf) {
                if (ac_d.var_2d1e.var_164f == 3 && ac_d.var_2d1e.var_170f || ac_d.var_2d1e.var_164f == 0
                        || ac_d.var_2d1e.var_164f == 1 || ac_d.var_2d1e.var_164f == 7 || ac_d.var_2d1e.var_164f == 8) {
                    if (ac_d.var_2d1e.var_16cf > var_16cf - (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2
                            - (var_166f[2] - var_166f[0]) / 2) {
                        ac_d.var_2d1e.var_16cf = var_16cf - (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2
                                - (var_166f[2] - var_166f[0]) / 2;
                    }
                    ac_b player = ac_d.var_2d1e;
                    ac_d.var_2d1e.var_16bf = 0;
                    player.var_16af = 0;
                }
            } else if (ac_d.var_2d1e.var_16cf > var_16cf && (ac_d.var_2d1e.var_164f == 3 && !ac_d.var_2d1e.var_170f
                    || ac_d.var_2d1e.var_164f == 0 || ac_d.var_2d1e.var_164f == 1 || ac_d.var_2d1e.var_164f == 7
                    || ac_d.var_2d1e.var_164f == 8)) {
                if (ac_d.var_2d1e.var_16cf < var_16cf + (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2
                        + (var_166f[2] - var_166f[0]) / 2) {
                    ac_d.var_2d1e.var_16cf = var_16cf + (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2
                            + (var_166f[2] - var_166f[0]) / 2;
                }
                ac_b player = ac_d.var_2d1e;
                ac_d.var_2d1e.var_16bf = 0;
                player.var_16af = 0;
            }
            ac_d.var_2d1e.sub_decb(true);
        }
    }

    /**
     * 状态机，负责移动、攻击等行为
     */
    private void sub_151f8() {
        if (var_1a0f && !sub_23ae()) {
            ac_d.sub_9a0a(this);
            return;
        }

        if (sub_1441f()) {
            return;
        }

        // 只有 case 5 和 case 8 的追赶分支会执行块末尾的纵向对齐
        alignRow:
        {
            switch (var_164f) {
                case 5:
                    break;

                case 6:
                    if (sub_1d74()) {
                        var_1757 = 10;
                        sub_1b95(8);
                    }
                    break alignRow;

                case 7:
                case 11:
                    if (sub_14f11()) return;
                    break alignRow;

                case 8:
                    if (var_1757-- > 0) {
                        var_170f = var_16cf >= ac_d.var_2d1e.var_16cf;
                        if (sub_3764()) {
                            var_16af = 0;
                            break alignRow;
                        }
                        var_16af = var_16cf < ac_d.var_2d1e.var_16cf ? -(1 << 8) : (1 << 8);
                        break alignRow;
                    }
                    var_170f = var_16cf < ac_d.var_2d1e.var_16cf;
                    if (var_16cf < ac_d.var_2d1e.var_16cf - 50) {
                        var_16af = 1 << 8;
                        break;
                    }
                    if (var_16cf > ac_d.var_2d1e.var_16cf + 50) {
                        var_16af = -(1 << 8);
                    }
                    break;

                case 9:
                    var_16af = 0;
                    var_170f = var_16cf >= ac_d.var_2d1e.var_16cf;

                    if (sub_1d74()) {
                        var_16af = (ac_d.var_2d1e.var_16cf - var_16cf << 8) / 4;
                        var_16b7 = (ac_d.var_2d1e.var_16d7 - var_16d7 << 8) / 4 + ac_d.var_2d1e.var_16b7;
                        sub_1b95(10);
                        var_1a0f = true;
                    }
                    break alignRow;

                case 10:
                    if (sub_1d74()) {
                        if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                            var_16af = 0;
                            var_16b7 = ac_d.var_2d1e.var_16b7;
                            var_16cf = ac_d.var_2d1e.var_16cf;
                            var_16d7 = ac_d.var_2d1e.var_16d7 - 8;
                            sub_1b95(12);
                            ac_d.var_2d1e.sub_6433(39, 0, 0, this);
                            var_172f = 101;
                        } else {
                            var_16af = 0;
                            sub_1b95(11);
                        }
                    }
                    break alignRow;

                case 12:
                    var_16f7 = -98;
                    var_16cf = var_1697.var_16cf = ac_d.var_2d1e.var_16cf;
                    var_16d7 = ac_d.var_2d1e.var_16d7 - 8;
                    var_1697.var_16d7 = ac_d.var_2d1e.var_16d7 - 85;

                    if (sub_1061b(65568)) {
                        ac_d.var_2d1e.sub_6433(39, 1, 0, this);
                        sub_1b95(11);
                    } else if (var_19b7 <= 0) {
                        ac_d.var_2d1e.sub_1b95(2);
                        sub_1b95(11);
                    }
                    break alignRow;

                default:
                    break alignRow;
            }

            if (var_16d7 < ac_d.var_2d1e.var_16d7 - 30) {
                var_16b7 += 2048;
                sub_1b95(5);
            } else if (var_16d7 > ac_d.var_2d1e.var_16d7 + 30) {
                var_16b7 -= 2048;
                sub_1b95(5);
            } else if (var_164f == 8) {
                sub_1b95(9);
            } else {
                sub_1b95(8);
            }
        }

        if (sub_14fa0()) {
            if (var_164f == 10) {
                sub_1b95(11);
            } else {
                sub_1b95(6);
            }
        }

        if (var_1747 <= 0) {
            sub_1b95(7);
        }

        if (!var_1a0f) {
            sub_14ffd();
            if (sub_14e05()) {
                sub_1b95(7);
            }
        }

        sub_decb(!var_1a0f);
    }

    /**
     * 状态机
     */
    private void sub_15640() {
        if (var_1a47 && !sub_23ae()) {
            var_1a47 = false;
            ac_d.sub_9a0a(this);
            ac_d.var_2d26 = null;
            return;
        }

        if (sub_1441f()) {
            return;
        }

        switch (var_164f) {
            case 0:
                if (var_1a47) {
                    var_16b7 -= 2048;
                    break;
                }

                if (var_16d7 < ac_d.var_2a16 + 80) {
                    var_16b7 += 2048;
                }

                if (sub_3764()) {
                    var_16af = 0;
                } else if (var_1757-- > 0) {
                    var_16af = var_16af == 0 ? (1 << 8) : var_16af;
                } else {
                    var_16af = -var_16af;
                    var_1757 = 30;
                }
                break;

            case 1:
                if (sub_1d74()) sub_1b95(0);
                break;

            case 2:
                if (sub_1d74()) sub_1b95(0);
                break;

            case 3:
                if (var_1a47) {
                    var_16b7 = 0;
                    var_16af = 0;
                    break;
                }

                if (ac_d.var_2d26 != this) {
                    var_1a1f = 1;
                    ac_d.var_2d26 = this;
                }

                if (var_1797 != -1 && var_169f == null) {
                    var_169f = ac_d.sub_9aab(var_1797);
                }

                if (var_169f != null) {
                    if (var_1a3f > 0) {
                        var_16cf = var_169f.var_166f[0];
                        var_16d7 = var_169f.var_166f[1];
                    } else {
                        var_16af = var_169f.var_16cf - var_16cf > 0 ? var_169f.var_177f : -var_169f.var_177f;
                        if (var_169f.var_16cf - var_16cf != 0) {
                            var_16b7 += Math.abs(var_16af) * (var_169f.var_16d7 - var_16d7) / Math.abs(var_169f.var_16cf - var_16cf);
                        }
                    }
                }

                if (var_169f != null && var_166f != null && var_169f.var_166f != null &&
                        sub_2230(var_169f.var_166f, var_166f)) {
                    var_169f = var_169f.var_169f;
                }
                break;

            case 4:
                if (sub_1d74()) sub_1b95(3);
                break;

            case 5:
                if (sub_1d74()) sub_1b95(3);
                break;

            case 6:
                if (ac_d.var_2d26 == null || var_1a1f != 2) {
                    var_16d7 = ac_d.var_2a16 + 297;

                    var_1a1f = 2;
                    ac_d.var_2d26 = this;
                }

                var_16b7 -= 2048;
                if (var_16d7 <= ac_d.var_2a16 + 148) {
                    sub_1b95(7);
                }
                break;

            case 7:
                if (sub_1d74()) {
                    var_1747 = 400;
                    sub_1b95(8);
                }
                break;

            case 8:
                if (var_1797 != -1 && var_169f == null) {
                    var_169f = ac_d.sub_9aab(var_1797);
                }

                if (var_169f != null) {
                    var_16af = var_169f.var_16cf - var_16cf > 0 ? var_169f.var_177f : -var_169f.var_177f;
                    if (var_169f.var_16cf - var_16cf != 0) {
                        var_16b7 += Math.abs(var_16af) * (var_169f.var_16d7 - var_16d7) / Math.abs(var_169f.var_16cf - var_16cf);
                    }
                }

                if (var_169f != null && sub_2230(var_169f.var_166f, var_166f)
                        && var_169f.var_179f != 1) {
                    var_169f = var_169f.var_169f;
                }

                if (var_1677[0] != var_1677[2] &&
                        sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {

                    ac_d.var_2d1e.sub_6433(38, 0, 0, this);
                }
                break;

            case 9:
                var_16b7 = 0;
                var_16af = 0;
                if (sub_1d74()) sub_1b95(8);
                break;

            case 10:
                var_17bf = true;
                var_16b7 = var_16b7 * 3 / 4;
                var_16af >>= 1;
                var_1a0f = true;

                if (sub_1d74()) {
                    //关闭物理状态
                    var_16bf = 0;
                    var_16c7 = 0;
                    var_16af = 0;
                    var_16b7 = 0;
                    var_1637 |= 0x40;
                }

                //移除场景
                if (var_16d7 > ac_d.var_2a16 + 297 + 67) {
                    ac_d.var_2d26 = null;
                    ac_d.sub_9a0a(this);
                }
                return;

            case 11:
                var_16af = 0;
                var_170f = var_16cf - ac_d.var_2d1e.var_16cf < 0;

                if (var_1677[0] != var_1677[2]) {
                    sub_7007(12, 11, 16, 200);
                    var_17e7.var_1727 = -1;
                    var_17e7.var_170f = var_170f;
                    var_17e7.var_16cf = var_1677[0] + var_1677[2] >> 1;
                    var_17e7.var_16d7 = var_1677[1] + var_1677[3] >> 1;
                    var_17e7.var_16af = var_170f ? 1280 : -1280;
                    var_17e7.var_16b7 = var_16b7;
                    var_17e7.sub_1f77();
                    var_17e7.var_1637 |= 0x10;
                    ac_d.sub_999e(var_17e7);
                }
                if (sub_1d74()) {
                    var_170f = false;
                    sub_1b95(8);
                }
                break;

            case 12:
                var_16af = 0;
                var_170f = var_16cf - ac_d.var_2d1e.var_16cf < 0;

                if (var_1697 == null) {
                    sub_6fb7(14, 13, 8, 302);
                }

                if (var_1697 != null) {
                    var_1697.var_170f = false;
                    var_1697.var_16cf = var_16cf;
                    var_1697.var_16d7 = var_16d7 - 100;
                }

                if (sub_1d74()) {
                    var_1697 = null;
                    sub_1b95(11);
                }
                break;

            case 13:
                if (sub_1061b(65568)) {
                    ac_d.var_2d1e.sub_1b95(12);
                    var_1747 -= 100;
                    sub_1b95(9);
                    sub_707f();
                } else if (var_19b7 <= 0) {
                    ac_d.var_2d1e.sub_1b95(0);
                    sub_1b95(11);
                }
                break;

            default:
                break;
        }

        if (var_1747 <= 0) {
            sub_7007(28, 28, 15, 201);
            var_17e7.var_1727 = -1;
            var_17e7.var_16cf = var_1677[0] + var_1677[2] >> 1;
            var_17e7.var_16d7 = var_1677[1] + var_1677[3] >> 1;
            var_17e7.var_16af = 0;
            var_17e7.var_16b7 = var_16b7;
            var_17e7.sub_1f77();
            var_17e7.var_1637 |= 0x10;
            ac_d.sub_999e(var_17e7);
            sub_1b95(10);
            return;
        }

        if (var_1a1f == 2 && sub_2230(ac_d.var_2d1e.var_1677, var_166f)
                && var_164f == 12) {
            sub_1b95(13);
            ac_d.var_2d1e.sub_6433(41, 0, 0, this);
        } else if (var_1a1f == 0 && sub_2230(ac_d.var_2d1e.var_1677, var_166f) && var_164f != 1) {
            ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16cf < var_16cf ? -(15 << 8) : (15 << 8);
            ac_d.var_2d1e.sub_1b95(13);
            sub_1b95(1);
        }

        sub_14ffd();
        sub_decb(true);
    }

    /**
     * 状态机
     */
    private void sub_15eac() {
        var_1737 = 1;

        switch (var_164f) {
            case 58:
                var_1697 = null;
            case 69:
                var_1737 = 0;
                var_1757 = 15;
                var_16af = 0;
                if (sub_4731()) {
                    if (var_164f == 69) {
                        sub_107cf(10, var_170f, var_16cf, var_16d7);
                        sub_1b95(68);
                    } else {
                        sub_107cf(9, var_170f, var_16cf, var_16d7);
                        sub_1b95(64);
                    }
                }
                break;

            case 59:
                var_1697 = null;
                var_16af = 0;
                var_170f = ac_d.var_2d1e.var_16cf - var_16cf < 0;

                if (ac_d.sub_a7db(var_166f[0] / 24, var_166f[3] / 24 - 1) < 12 &&
                        ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24 - 1) < 12) {
                    var_16af = var_170f ? (3 << 8) : -(3 << 8);
                }

                if (sub_1d74()) {
                    sub_1b95(62);
                }
                break;

            case 60:
            case 65:
                var_16af = 0;
                if (sub_1d74()) {
                    ac_d.var_2d1e.sub_707f();
                    sub_1b95(61);

                    if (var_178f == 1) {
                        sub_7007(16, 15, 0, 201);
                        var_17e7.var_170f = false;
                        var_17e7.var_1627 = var_16cf - 70 << 8;
                        var_17e7.var_162f = var_16d7 - 30 << 8;
                        var_17e7.var_16cf = var_16cf - 70;
                        var_17e7.var_16d7 = var_16d7 - 30;
                        var_17e7.var_16af = 0;
                        var_17e7.var_16b7 = 0;
                        var_17e7.var_16bf = 0;
                        var_17e7.var_16c7 = 0;
                        var_17e7.sub_1f77();
                        ac_d.sub_999e(var_17e7);
                    }
                }
                return;

            case 61:
                sub_707f();
                var_16b7 = 0;
                var_16af = 0;
                var_1637 |= 0x40;
                return;

            case 62:
                sub_3197(true);

                var_170f = ac_d.var_2d1e.var_16cf - var_16cf > 0;
                var_16af = var_170f ? -2048 : 2048;
                if (Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) >= 144 || sub_13170() || !sub_133a3()) {
                    var_170f = ac_d.var_2d1e.var_16cf - var_16cf < 0;
                    var_16af = 0;
                    sub_1b95(58);
                }
                break;

            case 63:
            case 67:
                if (sub_1d74()) {
                    var_1737 = 0;
                    var_1757 = 15;
                    if (var_164f == 67) {
                        sub_1b95(69);
                    } else {
                        sub_1b95(58);
                    }
                    ac_d.var_2d1e.sub_707f();
                }
                break;

            case 64:
            case 68:
                if (!sub_4731()) {
                    var_1737 = 0;
                    if (var_164f == 68) {
                        sub_1b95(69);
                    } else {
                        sub_1b95(58);
                    }
                    ac_d.var_2d1e.sub_707f();
                } else if (Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) < 48 && !sub_13200() && sub_1340d()) {
                    var_170f = ac_d.var_2d1e.var_16cf - var_16cf < 0;
                    sub_1b95(66);
                }

                var_1757--;

                if (sub_1d74()) {
                    var_1637 |= 0x40;
                }

                if (var_1757 <= 0 && (ac_d.var_2d36.var_1637 & 0x80) != 0) {
                    if (var_164f == 68) {
                        sub_1b95(67);
                    } else {
                        sub_1b95(63);
                    }

                    var_1637 &= -65;
                    var_195f = var_1677[0] + var_1677[2] << 7;
                    var_1967 = var_1677[1] + var_1677[3] << 7;
                    var_196f = ac_d.var_2d1e.var_16cf - var_16cf < 0 ? ac_d.var_2a0e << 8 : ac_d.var_2a0e + 240 << 8;
                    var_1977 = var_1677[1] + var_1677[3] << 7;
                    ac_d.var_2d36.var_170f = var_170f;
                    ac_d.var_2d36.var_1627 = var_195f;
                    ac_d.var_2d36.var_162f = var_1967;
                    ac_d.var_2d36.var_16cf = var_195f >> 8;
                    ac_d.var_2d36.var_16d7 = var_1967 >> 8;
                    ac_d.var_2d36.var_1637 &= -129;
                    ac_d.var_2d36.var_1657 = (ac_d.sub_aa80(var_196f - var_195f, var_1977 - var_1967) - 30 + 10) / 20;
                    ac_d.var_2d36.sub_1f77();
                }
                break;

            case 66:
                var_1697 = null;
                sub_3197(true);
                var_16af = var_170f ? (2 << 8) : -(2 << 8);
                ac_d.var_2d1e.sub_707f();
                if (sub_1d74()) {
                    var_170f = ac_d.var_2d1e.var_16cf - var_16cf > 0;
                    sub_1b95(62);
                }
                break;

            case 70:
                var_1697 = null;
                if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) == 20) {
                    sub_1b95(61);
                    var_16c7 = 0;
                    var_16b7 = 0;
                }
                break;

            default:
                break;
        }


        if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 12 && var_164f != 70) {
            sub_1b95(70);
            var_16af = 0;
            var_16c7 = 1536;
            var_16b7 = 5120;
        }

        if (sub_3c5e()) {
            ac_d.var_2d1e.var_1747 = 3;
            return;
        }

        if (ac_d.var_2d26 == null) var_1637 |= 16;

        sub_2904();
        sub_18b2b(65);
    }

    private void sub_1657d() {
        if ((var_164f == 45 || var_164f == 10 || var_164f == 15) &&
                var_18bf == 0 && var_1677[0] != var_1677[2] &&
                sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {

            if (var_164f == 7 && var_18bf == 0) {
                sub_5c23(3);
            }

            if (ac_d.var_2d1e.var_164f == 51 || ac_d.var_2d1e.var_164f == 25) {
                ac_d.var_2d1e.sub_6433(20, var_175f, 0, this);
            } else {
                ac_d.var_2d1e.sub_6433(4, var_175f, 0, this);
            }
        }
    }

    private void sub_16655() {
        var_1637 |= 0x10;
        ac_d.var_2c3e = 60;

        sub_143cd();

        int dx, dy;
        if (var_16df != 0) {
            dx = Math.abs(var_16df - var_16cf);
            dy = Math.abs(var_16e7 - var_16d7);
            var_170f = var_16df < var_16cf;
            if (dx < 12) {
                var_16e7 = 0;
                var_16df = 0;
                ac_d.var_2c3e = 0;
                var_1737 = 0;
                sub_1b95(2);
            }
        } else {
            dx = Math.abs(ac_d.var_2d1e.var_16cf - var_16cf);
            dy = Math.abs(ac_d.var_2d1e.var_16d7 - var_16d7);
        }

        if (var_173f != 0 || (dx <= 360 && dy <= 50)) {
            if (var_173f == 6) {
                if (var_164f >= 38) {
                    sub_1b95(42);
                    if (var_1757-- < 0) {
                        sub_1b95(45);
                    }
                } else {
                    sub_1b95(23);
                    if (var_1757-- <= 0) {
                        sub_16a6f(14, 9, var_179f);
                    }
                }
                return;
            } else if (var_173f == 5) {
                if (var_175f++ <= 0) var_175f = 1;

                if (var_164f >= 38) {
                    if (var_1757-- < 0) {
                        sub_1b95(45);
                    } else {
                        sub_1b95(42);
                    }
                } else {
                    if (var_1757-- < 0) {
                        sub_16a6f(14, 9, var_179f);
                    } else {
                        sub_1b95(23);
                    }
                }
                return;
            }

            if (var_173f == 2) {
                if (var_164f >= 38) {
                    if (var_1757-- <= 0) {
                        sub_1b95(41);
                    }
                } else {
                    if (var_1757-- <= 0) {
                        sub_1b95(22);
                    }
                }
                return;
            } else if (var_173f == 1) {
                if (var_164f >= 38) {
                    sub_1b95(41);
                } else {
                    sub_1b95(4);
                }
                return;
            }
        } else if (var_1757 == 0) {
            var_1757 = 60;
            if (var_164f >= 38) {
                sub_1b95(42);
            } else {
                sub_1b95(23);
            }
        } else {
            var_1757--;
            if (var_1757 <= 0 || !sub_23ae()) {
                var_1637 &= -17;
                ac_d.var_2c3e = 0;
                var_1737 = 0;

                if (var_174f) {
                    sub_1b95(var_164f >= 38 ? 38 : 3);
                } else {
                    sub_1b95(var_164f >= 38 ? 40 : 2);
                }

                var_174f = false;
            }
        }
    }

    private boolean sub_169d3(int leftTiles, int rightTiles) {
        if (!sub_13170() && sub_133a3()) {
            if ((var_16cf - var_177f) / 24 >= -leftTiles || !var_170f) {
                return (var_16cf - var_177f) / 24 > rightTiles && !var_170f;
            }

            return true;
        }
        return true;
    }

    private void sub_16a6f(int altStateA, int altStateB, int variant) {
        var_16af = var_170f ? -2048 : 2048;

        if (var_16ef) {
            sub_1b95(variant == 1 ? altStateA : altStateB);
        } else {
            sub_1b95(variant == 1 ? 15 : 10);
        }
    }

    private void sub_16b35(int bx, int by) {
        sub_6fb7(14, 13, bx, 302);
        var_1697.var_170f = false;
        var_1697.var_16cf = ac_d.var_2a0e + 120;
        var_1697.var_16d7 = ac_d.var_2a16 + 148 - by;
    }

	// --- Full behavior AI tick, driven by the current state ---
	private void sub_16b81() {
		var_16af = 0;
		boolean skipTargeting = false;
		boolean allowSteer = true;
		boolean allowRetreat = false;
		boolean allowLockEnemy = false;
		boolean checkAttack = false;
		if (!sub_142fe(ac_d.var_2d1e)) {
			checkAttack = true;
			allowLockEnemy = true;
		}
		var_173f = sub_388e();
		switch (var_164f) {
			case 0:
			case 43:
			case 55:
				if (var_1697 != null) {
					var_1697 = null;
				}
				var_16af = 0;
				var_16b7 = 0;
				var_1737 = 2;
				return;
			case 1:
			case 26:
			case 51:
				if (var_1737 == 0) {
					var_170f = ac_d.var_2d1e.var_16cf - var_16cf > 0;
				}
				if (var_164f == 26) {
					var_16af = var_170f ? 2048 : -2048;
				} else {
					var_16af = var_170f ? 2048 : -2048;
				}
				if (sub_1d74()) {
					if (var_164f >= 38) {
						sub_1b95(52);
						return;
					}
					sub_1b95(25);
				}
				return;
			case 2:
			case 3:
			case 38:
			case 40:
				var_1737 = 0;
				if (var_164f == 3 || var_164f == 38) {
					var_174f = true;
					var_16af = var_170f ? -512 : 512;
					var_1757 = 20;
				}
				if (var_174f && sub_169d3(var_1767, var_176f)) {
					if (var_164f >= 38) {
						sub_1b95(40);
					} else {
						sub_1b95(2);
					}
					if (var_1757 > 0) {
						var_1757--;
					} else {
						var_1757 = 20;
						if (var_164f >= 38) {
							sub_1b95(38);
						} else {
							sub_1b95(3);
						}
						var_170f = !var_170f;
					}
				}
				checkAttack = true;
				// Player landing on top gets carried
				if (var_173f == 6 && (ac_d.var_2d1e.var_164f == 27 || ac_d.var_2d1e.var_164f == 25
						|| ac_d.var_2d1e.var_164f == 51 || ac_d.var_2d1e.var_164f == 43)
						&& ac_d.var_2d1e.var_166f[3] < var_166f[1] + var_166f[3] >> 1) {
					if (var_178f == 0) {
						ac_d.var_2d1e.sub_1b95(110);
						var_16b7 = 0;
						var_16af = 0;
						ac_d.var_2d1e.var_16d7 = var_166f[1];
						ac_d.var_2d1e.var_16cf = var_166f[0] + var_166f[2] >> 1;
						ac_d.var_2d1e.var_162f = ac_d.var_2d1e.var_16d7 << 8;
						ac_d.var_2d1e.var_1627 = ac_d.var_2d1e.var_16cf << 8;
						sub_1b95(24);
					}
					allowSteer = false;
				}
				if (var_164f != 24 && (var_1a37 || !sub_3a5f(ac_d.var_2d1e)) && (ac_d.var_2d26 == null
						|| ac_d.var_2d26.var_164f != 23 && ac_d.var_2d26.var_164f != 29 || !sub_3a5f(ac_d.var_2d26))) {
					break;
				}
				var_1737 = 1;
				break;
			case 4:
			case 22:
			case 41:
				sub_3197(true);
				allowLockEnemy = true;
				checkAttack = false;
				allowRetreat = true;
				if (var_164f == 4) {
					var_16af = var_170f ? -2048 : 2048;
				} else {
					var_16af = var_170f ? -512 : 512;
				}
				if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
					var_1757 = 3;
					if (var_164f >= 38) {
						sub_1b95(42);
						break;
					}
					sub_1b95(23);
					break;
				}
				sub_16655();
				break;
			case 5:
			case 39:
				var_17ef = this;
				allowLockEnemy = true;
				allowRetreat = true;
				if (sub_1d74()) {
					if (var_16df != 0) {
						sub_1b95(4);
					}
					var_1757 = 0;
					sub_16655();
				}
				break;
			case 6:
				sub_107cf(14, var_170f, var_16cf, var_16d7);
				if (var_19cf) {
					var_19c7 = false;
					ac_d.sub_3525(13);
					ac_d.var_2bbe = 0;
				}
				var_1737 = 1;
				if (ac_d.sub_a7db(var_166f[0] / 24, var_166f[3] / 24 - 1) < 12
						&& ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24 - 1) < 12) {
					var_16af = var_170f ? 768 : -768;
				}
				if (sub_1d74()) {
					var_1697 = null;
					sub_1b95(23);
				}
				break;
			case 7:
			case 10:
			case 15:
			case 45:
				allowSteer = true;
				allowLockEnemy = true;
				checkAttack = false;
				allowRetreat = true;
				var_16af = var_170f ? 0 : 0;
				if (sub_2230(ac_d.var_2d1e.var_166f, var_1677) && ac_d.var_2d1e.var_164f == 8
						&& ac_d.var_2d1e.sub_142fe(this) && ac_d.sub_d2cf(49412)) {
					ac_d.var_2d1e.sub_6433(34, 0, 0, this);
					var_175f = -1;
					var_17df = this;
					if (var_164f == 45) {
						sub_1b95(53);
					} else if (var_164f == 10) {
						sub_1b95(18);
					} else {
						sub_1b95(19);
					}
				}
				if (sub_1d74()) {
					sub_707f();
					if (var_164f >= 38) {
						sub_1b95(42);
					} else {
						sub_1b95(23);
					}
					var_1757 = 20;
				}
				break;
			case 9:
			case 14:
				allowLockEnemy = true;
				if (var_1697 == null && Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) < 80 && var_1657 >= 6) {
					if (ac_d.sub_ceeb(1)) {
						ac_d.sub_cf20(1);
						if (ac_d.sub_db76(0, 0, 50, -1)) {
							ac_d.sub_3525(21);
						}
					}
					sub_16b35(13, 45);
				}
				if (var_1697 != null && Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) < 80 && ac_d.var_2d1e.var_164f != 69
						&& ac_d.var_2d1e.var_164f != 70 && ac_d.var_2d1e.var_164f != 51 && ac_d.var_2d1e.var_164f != 133
						&& ac_d.sub_d304(33024) && var_1a87 == 0) {
					if (!ac_d.var_2d1e.sub_142fe(this)) {
						ac_d.var_2d1e.var_170f = !ac_d.var_2d1e.var_170f;
					}
					ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_170f ? -2560 : 2560;
					sub_707f();
					sub_16b35(14, 45);
					ac_d.var_2d1e.sub_1b95(var_179f == 0 ? 131 : 132);
					sub_1b95(var_179f == 0 ? 12 : 13);
					return;
				}
				if (sub_1d74()) {
					sub_16b35(15, 45);
					if (var_164f == 9) {
						sub_1b95(10);
						break;
					}
					sub_1b95(15);
				}
				break;
			case 12:
			case 13:
				sub_3197(true);
				if (var_1657 >= 6) {
					sub_707f();
					ac_d.var_2d1e.var_16cf = var_16cf;
					ac_d.var_2d1e.var_16d7 = var_16d7;
				} else {
					ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_170f ? -4608 : 4608;
				}
				if (ac_d.sub_d304(65568)) {
					ac_d.sub_4b93(14);
					sub_707f();
					sub_16b35(19, 45);
					var_1747 = 0;
					sub_1b95(20);
					ac_d.var_2d1e.sub_6433(6, 130, var_16cf, this);
					ac_d.var_2d1e.sub_707f();
					return;
				}
				if (sub_1d74()) {
					sub_707f();
					sub_16b35(20, 45);
					sub_16a6f(15, 10, var_179f);
					ac_d.var_2d1e.sub_1b95(10);
					ac_d.var_2d1e.sub_707f();
					return;
				}
				break;
			case 44:
				var_1737 = 1;
				if (ac_d.var_2d1e.var_164f != 10) {
					ac_d.var_2d1e.sub_1b95(10);
				}
				if (sub_1d74()) {
					sub_1b95(42);
				}
				// falls through
			case 16:
				if (sub_1d74()) {
					sub_16655();
				}
				break;
			case 17:
				ac_d.var_2d1e.sub_1b95(10);
				if (sub_1d74()) {
					sub_1b95(23);
				}
				break;
			case 18:
			case 19:
			case 53:
				sub_3197(true);
				allowLockEnemy = true;
				var_1757 = 20;
				if (!sub_13200()) {
					var_16af = var_170f ? 768 : -768;
				}
				if (sub_1d74()) {
					if (var_164f == 53) {
						sub_1b95(42);
						break;
					}
					sub_1b95(23);
				}
				break;
			case 20:
			case 49:
				checkAttack = true;
				if (sub_1d74()) {
					sub_707f();
					skipTargeting = true;
					if (var_164f == 49) {
						sub_1b95(43);
						break;
					}
					if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) == 19) {
						sub_1b95(1);
						break;
					}
					sub_1b95(0);
					break;
				}
				return;
			case 21:
				if (sub_1d74()) {
					skipTargeting = true;
					if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) == 19) {
						sub_1b95(1);
						break;
					}
					var_170f = !var_170f;
					sub_1b95(0);
					break;
				}
				return;
			case 23:
			case 42:
				sub_3197(true);
				sub_707f();
				if (ac_d.sub_a7db(var_166f[0] / 24, var_166f[3] / 24 - 1) < 12
						&& ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24 - 1) < 12
						&& ac_d.sub_a7db(var_166f[0] / 24, var_166f[3] / 24 - 2) < 12
						&& ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24 - 2) < 12) {
					var_16af = var_170f ? 512 : -512;
				}
				allowLockEnemy = true;
				checkAttack = false;
				sub_16655();
				allowRetreat = false;
				break;
			case 24:
				// Keep the carried player centred on top
				checkAttack = true;
				ac_d.var_2c3e = 60;
				ac_d.var_2d1e.var_16b7 = 0;
				ac_d.var_2d1e.var_16af = 0;
				ac_d.var_2d1e.var_16d7 = var_166f[1];
				ac_d.var_2d1e.var_16cf = var_166f[0] + var_166f[2] >> 1;
				ac_d.var_2d1e.var_162f = ac_d.var_2d1e.var_16d7 << 8;
				ac_d.var_2d1e.var_1627 = ac_d.var_2d1e.var_16cf << 8;
				break;
			case 25:
			case 52:
				var_1697 = null;
				var_16af = 0;
				var_16c7 = 1536;
				var_16b7 = 5120;
				var_17ef = null;
				if (ac_d.var_2d1e.var_1737 <= 1) {
					ac_d.var_2c3e = 0;
				}
				if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) >= 18
						|| ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) >= 18
						|| ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 2) >= 18) {
					if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 18) {
						if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) >= 18) {
							var_16d7 += 24;
						} else if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 2) >= 18) {
							var_16d7 += 48;
						}
					}
					var_16d7 = var_16d7 / 24 * 24 + 1;
					var_16c7 = 0;
					var_16bf = 0;
					var_16b7 = 0;
					var_16af = 0;
					if (var_164f >= 38) {
						sub_1b95(43);
					} else {
						sub_1b95(0);
					}
					var_1757 = 10;
				}
				if (sub_133a3() || ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) == 2) {
					var_16b7 = 0;
					var_16c7 = 0;
					if (var_164f >= 38) {
						sub_1b95(43);
					} else {
						sub_1b95(0);
					}
					var_1757 = 10;
				}
				return;
			case 27:
			case 56:
				var_1697 = null;
				if (ac_d.sub_a7db(var_166f[0] / 24, var_16d7 / 24) >= 12) {
					var_170f = true;
				} else {
					if (ac_d.sub_a7db(var_166f[2] / 24, var_16d7 / 24) < 12) {
						var_170f = !var_170f;
						if (var_164f >= 38) {
							sub_1b95(52);
							return;
						}
						sub_1b95(25);
						return;
					}
					var_170f = false;
				}
				if (ac_d.var_2d1e.var_1677[0] != ac_d.var_2d1e.var_1677[2] && sub_2230(var_166f, ac_d.var_2d1e.var_1677)) {
					if (var_164f >= 38) {
						sub_1b95(51);
						return;
					}
					sub_1b95(1);
					return;
				}
				if (sub_1d74()) {
					if (var_173f == 0) {
						ac_d.var_2c3e = 0;
						var_16af = var_170f ? -512 : 512;
						if (var_164f >= 38) {
							sub_1b95(38);
							break;
						}
						sub_1b95(3);
						break;
					}
					var_16af = var_170f ? -512 : 512;
					if (var_164f >= 38) {
						sub_1b95(41);
						break;
					}
					sub_1b95(22);
				}
				break;
			case 28:
				if (var_169f == null && var_1797 != -1) {
					var_169f = ac_d.sub_9aab(var_1797);
				}
				var_169f.var_16af = var_16af = var_170f ? -1024 : 1024;
				var_169f.sub_1b95(23);
				if (!var_169f.sub_19d28()) {
					var_169f.sub_1b95(10);
					var_169f.var_16b7 = 2560;
					sub_1b2a(null);
					var_170f = !var_170f;
					sub_1b95(3);
				}
				break;
			case 30:
				if (ac_d.var_2d1e.var_1737 <= 1) {
					ac_d.var_2c3e = 0;
				}
				sub_3197(true);
				var_16af = var_170f ? -2048 : 2048;
				if (var_177f-- < 0) {
					sub_1b95(57);
				}
				if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
					sub_1b95(57);
					ac_d.var_2d1e.sub_6433(4, 0, 0, this);
				}
				if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) && ac_d.sub_d304(65568)) {
					ac_d.var_2d1e.sub_1b95(156);
					sub_1b95(31);
				}
				return;
			case 31:
				var_16af = var_170f ? 2048 : -2048;
				// falls through
			case 57:
				if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
					ac_d.var_2d1e.sub_6433(4, 0, 0, this);
				}
				// falls through
			case 54:
				if (sub_1d74()) {
					ac_d.var_2c3e = 0;
					sub_1b95(55);
				}
				return;
			case 32:
				var_16d7 = var_166f[1] / 24 * 24 + 12;
				if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) == 5) {
					var_16af = var_170f ? -768 : 768;
				} else {
					sub_1b95(33);
				}
				if (Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) < 80) {
					sub_1b95(34);
				}
				return;
			case 33:
				sub_2904();
				if (var_169f == null && var_1797 != -1) {
					sub_1b2a(ac_d.sub_9aab(var_1797));
				}
				sub_188db();
				if (!sub_189a1() && !sub_18944()) {
					if (var_1757-- < 0 && sub_4731()) {
						sub_1b95(34);
					}
					return;
				}
				return;
			case 34:
				sub_2904();
				sub_188db();
				if (!sub_189a1() && !sub_18944()) {
					if (sub_1d74()) {
						var_1757 = 15;
						sub_1b95(33);
					}
					if (sub_2230(var_1677, ac_d.var_2d1e.var_166f)) {
						ac_d.var_2d1e.sub_6433(4, 0, 0, this);
					}
					return;
				}
				return;
			case 35:
				sub_188db();
				if (sub_1d74()) {
					if (var_1747 <= 0) {
						sub_1b95(25);
						sub_1b2a(null);
						return;
					}
					sub_1b95(33);
				}
				return;
			case 36:
				if (sub_1d74()) {
					sub_1b95(25);
				}
				return;
			case 46:
			case 47:
				if (!sub_13200() && sub_1340d()) {
					var_16af = var_170f ? 1792 : -1792;
				}
				if (sub_1d74()) {
					sub_1b95(41);
				}
				break;
			case 48:
				checkAttack = true;
				if (sub_1d74()) {
					sub_1b95(47);
					sub_707f();
				}
				break;
			case 50:
				if (ac_d.var_2d1e.var_1677[0] != ac_d.var_2d1e.var_1677[2] && sub_2230(var_166f, ac_d.var_2d1e.var_1677)) {
					ac_d.var_2d1e.sub_5c23(2);
				}
				if (ac_d.sub_a7db(var_166f[0] / 24, var_166f[3] / 24 - 1) < 12
						&& ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24 - 1) < 12) {
					var_16af = var_170f ? 3072 : -3072;
				}
				if (sub_1d74()) {
					sub_1b95(42);
				}
				break;
			default:
				break;
		}
		if (var_163f == 6) {
			var_1697 = null;
		}
		// Hit by a nearby entity of type 4 in state 80
		if (sub_1883e(4, 80) && var_164f != 20 && !skipTargeting) {
			var_1747 = 0;
			skipTargeting = true;
			sub_1b95(20);
		}
		// Nothing solid below: start falling
		if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 12 && ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) < 12
				&& var_164f != 37) {
			if (var_164f >= 38) {
				sub_1b95(56);
			} else {
				sub_1b95(27);
			}
		}
		if (skipTargeting) {
			var_17ef = null;
			if (ac_d.var_2d1e.var_1737 <= 1) {
				ac_d.var_2c3e = 0;
			}
			return;
		}
		if (allowRetreat && sub_3be5()) {
			return;
		}
		if (checkAttack && sub_43af() || allowLockEnemy && sub_3c5e()) {
			ac_d.var_2d1e.var_1747 = 3;
			return;
		}
		if (allowSteer) {
			sub_1657d();
		}
		if (var_1737 == 0) {
			var_1637 &= ~0x10;
			if (ac_d.var_2d1e.var_1737 > 2 && sub_4731()) {
				ac_d.var_2d1e.sub_6433(32, 0, 0, this);
			}
		} else if (ac_d.var_2d1e.var_164f >= 119 && ac_d.var_2d1e.var_164f <= 121 || !ac_d.var_2d1e.sub_142fe(this)
				|| var_164f < 38 || !sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
			var_1637 |= 0x10;
			if (ac_d.var_2d1e.var_1737 <= 1 && ac_d.var_2d1e.sub_142fe(this) && var_173f != 0) {
				ac_d.var_2d1e.sub_6433(32, 0, 0, this);
			}
		} else {
			sub_18ad1(1, var_16cf, var_166f[1] - 45);
			if (ac_d.sub_d304(16388)) {
				var_1697 = null;
				int centerX = var_166f[0] + var_166f[2] >> 1;
				int tileX = centerX / 24;
				int tileY = var_166f[1] / 24;
				// Only when there is headroom above
				if (ac_d.sub_a7db(tileX, tileY) < 12 && ac_d.sub_a7db(tileX, tileY - 1) < 12 && ac_d.sub_a7db(tileX, tileY - 2) < 12) {
					ac_d.var_2d1e.sub_6433(36, 0, centerX, this);
					var_170f = !ac_d.var_2d1e.var_170f;
					sub_1b95(48);
					ac_d.var_2d1e.var_16cf = var_16cf;
					ac_d.var_2d1e.var_16d7 = var_16d7;
					sub_18ad1(8, var_16cf + 47, var_166f[1] - 45);
				}
			}
		}
		if (!var_19c7) {
			sub_2904();
		}
		sub_18b2b(54);
	}

	// True if any entity of the given type and state overlaps this unit
	private boolean sub_1883e(int type, int state) {
		for (int index = 0; index < ac_d.var_2d4e; index++) {
			if (ac_d.var_2d46[index] != null && ac_d.var_2d46[index].var_171f == type && ac_d.var_2d46[index].var_164f == state
					&& ac_d.var_2d46[index].var_1677 != null && var_166f != null
					&& sub_2230(var_166f, ac_d.var_2d46[index].var_1677)) {
				return true;
			}
		}
		return false;
	}

  private void sub_188db() {
    if (var_169f != null && var_169f.var_171f == 22) {
      var_16cf = var_169f.var_16cf;
      var_16d7 = var_169f.var_16d7;
      return;
    } else {
      var_16d7 = (var_166f[1] / 24) * 24 + 12;
    }
  }

  private boolean sub_18944() {
    if (ac_b.sub_2230(ac_d.var_2d1e.var_1677, var_166f)) {
      ac_d.var_2d1e.sub_5c23(2);
      var_1747 -= 250;
      ac_d.sub_daef(14);
      sub_1b95(35);
      return true;
    }
    return false;
  }

  private boolean sub_189a1() {
    if (ac_d.var_2d1e.var_169f != null &&
            (ac_d.var_2d1e.var_169f.var_164f >= 26 || ac_d.var_2d1e.var_169f.var_164f < 20))
      return false;

    if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_164f != 25 &&
            ac_b.sub_2230(ac_d.var_2d1e.var_169f.var_166f, var_166f) &&
            (ac_d.var_2d1e.var_169f.var_16af * (ac_d.var_2d1e.var_169f.var_16cf - var_16cf)) <= 0 &&
            sub_4731()) {
      ac_d.var_2d1e.var_169f.var_16af += (ac_d.var_2d1e.var_169f.var_16af >> 2);
      ac_d.var_2d1e.var_169f.var_16af = -ac_d.var_2d1e.var_169f.var_16af;
      sub_1b95(34);
      ac_d.var_2d1e.var_169f.sub_1b95(ac_d.var_2d1e.var_169f.var_164f + 1);
    }

    if (ac_d.var_2d1e.var_169f != null &&
            ac_b.sub_2230(ac_d.var_2d1e.var_169f.var_1677, var_166f)) {
      ac_d.var_2d1e.var_169f.sub_1b95(26);
      sub_1b95(25);
      return true;
    }
    return false;
  }

  public final void sub_18ad1(int i, int j, int k) {
    if (var_1697 == null) {
      sub_6fb7(14, 13, i, 302);
      var_1697.var_16cf = j;
      var_1697.var_16d7 = k;
      var_1697.var_170f = false;
    }
  }

  private void sub_18b2b(int i) {
    if (ac_d.var_2d1e.var_169f == null)
      return;
    if (ac_d.var_2d1e.var_169f.var_171f == 4 && ac_d.var_2d1e.var_169f.var_164f == 39 &&
            ac_b.sub_2230(ac_d.var_2d1e.var_169f.var_166f, var_166f)) {
      sub_1b95(i);
      if (ac_d.var_2d1e.var_1737 <= 1)
        ac_d.var_2c3e = 0;
    }
  }

  private void sub_18bad(){
    var_1737 = 1;
    if(!sub_142fe(ac_d.var_2d1e) && var_164f != 80) {
      var_170f = !var_170f;
    }

    boolean tryAttack = false;
    switch (var_164f) {
      case 71:
        var_1737 = 0;
        var_16af = 0;
        tryAttack = true;

        if(sub_23ae()) {
          sub_1b95(75);
        }
        break;

      case 74:
        sub_107cf(14, var_170f, var_16cf, var_16d7);
        var_1737 = 1;

        if(ac_d.sub_a7db(var_166f[0] / 24, (var_166f[3] / 24) - 1) < 12
                && ac_d.sub_a7db(var_166f[2] / 24, (var_166f[3] / 24) - 1) < 12){
          var_16af = var_170f? 768 : -768;
        }

        if(sub_1d74()) {
          var_1697 = null;
          sub_1b95(71);
        }
        break;

      case 75:
        tryAttack = true;
        var_16af = 0;
        var_1637 |= 0x10;

        if(var_1677[0] != var_1677[2]) {
          sub_7007(16, 15, 17, 200);
          var_17e7.var_170f = false;
          var_17e7.var_16cf = (var_1677[0] + var_1677[2]) >> 1;
          var_17e7.var_16d7 = (var_1677[1] + var_1677[3]) >> 1;
          var_17e7.var_16af = var_170f? -768 : 768;
          var_17e7.var_16b7 = -2304;
          var_17e7.sub_1f77();
          var_17e7.var_1637 |= 0x10;
          ac_d.sub_999e(var_17e7);
        }

        if(sub_1d74()) {
          if(Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) < 100)
            sub_1b95(77);
          else
            sub_1b95(76);

          var_1757 = 30;
        }
        break;

      case 76:
        tryAttack = true;

        if(sub_133a3())
          var_16af = var_170f? -512 : 512;
        else
          var_16af = 0;

        if(ac_b.sub_2230(ac_d.var_2d1e.var_166f, var_166f))
          sub_1b95(77);

        if (var_1757-- < 0)
          sub_1b95(75);
        break;

      case 77:
        tryAttack = true;

        if(sub_1340d())
          var_16af = var_170f? 512 : -512;
        else
          var_16af = 0;

        if (var_1757-- < 0)
          sub_1b95(75);
        break;

      case 78:
        if ((ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 18
                && ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) < 18
                && ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 2) < 18))
          break;
        if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 18)
          if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) >= 18)
            var_16d7 += 24;
          else if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 2) >= 18)
            var_16d7 += 48; //drop down 2
        var_16d7 = (var_16d7 / 24) * 24 + 1;
        var_16c7 = 0;
        var_16bf = 0;
        var_16b7 = 0;
        var_16af = 0;
        sub_1b95(80);
        break;

      case 79:
        if(sub_1d74()) {
          sub_1b95(80);
        }
        break;

      case 80:
        var_16b7 = 0;
        var_16af = 0;
        var_1637 &= ~0x10;
        var_1637 |= 0x40;
        break;

      case 81:
        if (ac_b.sub_2230(ac_d.var_2d1e.var_166f, var_166f)
                && ac_d.var_2d1e.var_164f == 104) {
          ac_d.sub_daef(14);
          sub_1b95(82);
        }
        return;

      case 82:
        if(sub_1d74()) {
          sub_1b95(83);
        }
        return;

      case 83:
        if(sub_1d74()) {
          var_1637 |= 0x40;
        }
        return;

      default:
        break;
    }

    if(var_164f != 80) {
      sub_2904();
    }

    if(tryAttack) {
      sub_3c5e();
    }

    if(ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 12 && var_164f != 78) {
      sub_1b95(78);
      var_16af = 0;
      var_16c7 = 1536;
      var_16b7 = 5120;
    }
  }

  private void sub_1919b() {
    boolean checkDamage = false;

    switch (var_164f) {
      default:
        break;

      case 39:
        var_1737 = 0;
        checkDamage = true;

        if (sub_4731())
          sub_1b95(41);
        break;

      case 40:
        checkDamage = true;

        if (!sub_142fe(ac_d.var_2d1e))
          var_170f = !var_170f;

        if (Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) > 100)
          var_16af = var_170f ? -2048 : 2048;
        else {
          var_16b7 = 0;
          var_16af = 0;
          sub_1b95(45);
        }

        break;

      case 41:
        var_1737 = 1;
        checkDamage = true;

        if (!sub_142fe(ac_d.var_2d1e)) {
          var_170f = !var_170f;
        }
        if (sub_1d74()) {
          sub_1b95(45);
        }
        break;

      case 42:
        var_16b7 = 0;
        var_16af = 0;
        var_170f = ((ac_d.var_2d1e.var_16cf - var_16cf) < 0);

        if ((ac_d.sub_a7db(var_166f[0] / 24, var_166f[3] / 24 - 1) < 12)
                && (ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24 - 1) < 12)) {
          var_16af = var_170f ? 768 : -768;
        }

        if (sub_1d74()) {
          var_1697 = null;
          var_16b7 = 0;
          var_16af = 0;
          if (var_1747 > 0) {
            sub_1b95(39);
          } else {
            sub_1b95(43);
          }
        }
        break;

      case 43:
        var_1737 = 0;
        if (sub_1d74()) {
          sub_707f();
          sub_1b95(44);
        }
        return;

      case 44:
        var_16b7 = 0;
        var_16af = 0;
        var_1637 |= 0x40;
        return;

      case 45:
        checkDamage = true;
        if (!sub_142fe(ac_d.var_2d1e))
          var_170f = !var_170f;

        if (sub_1d74()) {
          sub_707f();
          sub_1b95(46);
        }
        break;

      case 46:
        var_16b7 = -0x2d00;
        var_16c7 = 1536;

        int myX = ac_d.var_2d1e.var_16cf;
        if(Math.abs(var_16cf + (var_16af >> 8) - myX) > Math.abs(var_16cf - myX))
          var_16af = 0;
        else
          var_16af = var_170f ? -3840 : 3840;

        if (sub_1d74()) {
          var_177f = 30;
          sub_1b95(51);
        }
        break;

      case 47:
        var_16b7 = 0x1e00;
        var_16c7 = 1536;

        int x = ac_d.var_2d1e.var_16cf;
        if(Math.abs(var_16cf + (var_16af >> 8) - x) > Math.abs(var_16cf - x))
          var_16af = 0;

       if (ac_b.sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
           ac_d.var_2d1e.sub_6433(4, 0 , 0,this);
       }

        if ((ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 18
                && ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) < 18
                && ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 2) < 18))
          break;
        if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 18)
          if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) >= 18)
            var_16d7 += 24;
          else if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 2) >= 18)
            var_16d7 += 48; //drop down 2
        var_16d7 = (var_16d7 / 24) * 24 + 1;
        var_16c7 = 0;
        var_16bf = 0;
        var_16b7 = 0;
        var_16af = 0;
        var_1757 = 10;
        sub_1b95(48);
        break;

      case 48:
        checkDamage = true;

        if (Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) > 100) {
          sub_1b95(40);
        } else if (var_1757-- <= 0) {
          if (var_1747 <= var_19df[ac_d.var_2bae] >> 1) {
            sub_1b95(52);
          } else {
            sub_1b95(45);
          }
        }
        break;

      case 49:
        if (!sub_142fe(ac_d.var_2d1e))
          var_170f = !var_170f;

        var_16b7 = 0;
        var_16af = 0;

        if (sub_1d74()) {
          sub_1b95(47);
        }
        break;

      case 50:
        var_16b7 = 0;
        var_16af = 0;

        if(Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) >= 20) {
          sub_1b95(51);
        }

        if(var_177f-- <= 0) {
          sub_1b95(49);
        }
        break;

      case 51:
        var_16b7 = 0;
        int j = 0;
        var_170f = (var_16cf - ac_d.var_2d1e.var_16cf) > 0;
        var_16af = var_170f? -768 : 768;

        if(Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) < 20)
          sub_1b95(50);

        if(var_177f-- <= 0) {
          sub_1b95(49);
        }
        break;

      case 52:
        var_170f = (var_16cf - ac_d.var_2d1e.var_16cf) > 0;

        if(var_1697 == null && Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) < 80) {
          sub_16b35(13, 45);
        }

        if(var_1697 != null && Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) < 80
                && ac_d.sub_d304(0x8100)) {
          if(!ac_d.var_2d1e.sub_142fe(this)) {
            ac_d.var_2d1e.var_170f = !ac_d.var_2d1e.var_170f;
          }

          ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_170f? -2560 : 2560;
          sub_707f();
          sub_16b35(14, 45);
          ac_d.var_2d1e.sub_1b95(0x84);
          sub_1b95(54);
          return;
        }

        if(sub_1d74()) {
          sub_16b35(15, 45);
          sub_1b95(53);
        }
        break;

      case 53:
        if (ac_b.sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
          ac_d.var_2d1e.sub_6433(4, 0, 0, this);
        }
        var_16af = var_170f? -2048 : 2048;

        if(sub_1d74()) {
          sub_707f();
          sub_1b95(45);
        }
        break;

      case 54:
        if (var_1657 >= 6) {
          sub_707f();
          ac_d.var_2d1e.var_16cf = var_16cf;
          ac_d.var_2d1e.var_16d7 = var_16d7;
        }
        else
          ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_170f? -4608 : 4608;

        if (ac_d.sub_d304(65568)) {
          sub_707f();
          sub_16b35(19, 45);
          var_1747 = 0;
          sub_1b95(43);
          ac_d.var_2d1e.sub_6433(6, 130, this.var_16cf, this);
          ac_d.var_2d1e.sub_707f();
          return;
        }
        if(sub_1d74()) {
            sub_707f();
            sub_16b35(20, 45);
            sub_1b95(45);
            ac_d.var_2d1e.sub_1b95(10);
            ac_d.var_2d1e.sub_707f();
            return;
        }
        break;

      case 55:

        var_16b7 = 0x1e00;
        var_16c7 = 1536;

        if ((ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 18
                && ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) < 18
                && ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 2) < 18))
          break;
        if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 18)
          if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) >= 18)
            var_16d7 += 24;
          else if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 2) >= 18)
            var_16d7 += 48; //drop down 2
        var_16d7 = (var_16d7 / 24) * 24 + 1;
        var_16c7 = 0;
        var_16bf = 0;
        var_16b7 = 0;
        var_16af = 0;
        var_1757 = 10;

        if(var_1747 > 0) {
          sub_1b95(39);
        } else {
          sub_1b95(43);
        }
        break;
    }

    if(checkDamage && sub_3c5e()) {
      ac_d.var_2d1e.var_1747 = 3;
      return;
    }

    if(sub_1883e(4, 80) && var_164f != 44) {
      var_16b7 = 0;
      var_16af = 0;
      var_1747 = 0;
      sub_1b95(44);
    }

    sub_2904();

  }

  private boolean sub_19d28() {
    sub_1f77();
    int side1 = ac_d.sub_a7db(var_166f[0] / 24, (var_166f[3] + 1) / 24);
    int side2 = ac_d.sub_a7db(var_166f[2] / 24, (var_166f[3] + 1) / 24);

    if(side1 < 12 && side2 < 12) {
      return false;
    }
    return true;
  }

  private void sub_19da5() {
    if (ac_d.sub_d2cf(65568) && ac_d.var_2d1e.var_169f == this) {
      sub_1b95(0);
      ac_d.var_2d1e.sub_1b2a(null);
      ac_d.var_2d1e.sub_1b95(0);
      ac_d.sub_d3e5();
      return;
    }
    if (ac_d.sub_d2cf(16398) && ac_d.var_2d1e.var_169f == this) {
        sub_1b95(0);
        ac_d.var_2d1e.sub_1b2a(null);
        return;
    }
    if (ac_d.sub_d2cf(4112)) {
      if (ac_d.var_2d1e.var_170f) {
        sub_1b95(23);

          if (ac_d.var_2d1e.var_169f == this) {
            ac_d.var_2d1e.sub_1b95(86);
          } else {
            ac_d.var_2d1e.sub_1b95(87);
          }
          ac_d.var_2d1e.var_16af = -1280;

      } else {
        if (ac_d.var_2d1e.var_169f == this) {
          sub_1b95(23);

          if(var_184f >= 12) {
            sub_1b95(0);
            ac_d.var_2d1e.sub_1b95(85);
            ac_d.var_2d1e.var_16af = 0;
          } else {
            ac_d.var_2d1e.sub_1b95(39);
            ac_d.var_2d1e.var_16af = -1280;
          }

        } else {
          sub_1b95(0);
          ac_d.var_2d1e.sub_1b95(0);
        }
      }
    } else if (ac_d.sub_d2cf(8256)) {
      if (!ac_d.var_2d1e.var_170f) {
        sub_1b95(23);

        if (ac_d.var_2d1e.var_169f == this) {
          ac_d.var_2d1e.sub_1b95(86);
        } else {
          ac_d.var_2d1e.sub_1b95(87);
        }
        ac_d.var_2d1e.var_16af = 1280;

      } else {
        if (ac_d.var_2d1e.var_169f == this) {
          sub_1b95(23);
          if(var_1857 >= 12) {
            sub_1b95(0);
            ac_d.var_2d1e.sub_1b95(85);
            ac_d.var_2d1e.var_16af = 0;
          } else {
            ac_d.var_2d1e.sub_1b95(39);
            ac_d.var_2d1e.var_16af = 1280;
          }
        } else {
          sub_1b95(0);
          ac_d.var_2d1e.sub_1b95(0);
        }
      }
    } else {
      sub_1b95(0);
      if (ac_d.var_2d1e.var_169f == this) {
        ac_d.var_2d1e.sub_1b95(85);
      } else {
        ac_d.var_2d1e.sub_1b95(0);
      }
      ac_d.var_2d1e.var_16af = 0;
    }

    var_16af = ac_d.var_2d1e.var_16af;

    if (var_16af > 0) {
      int posX1 = ((var_16af >> 8) + var_166f[2]) / 24;
      if (ac_d.sub_a7db(posX1, (var_16d7 - 12) / 24) >= 12) {
        var_1757++;
        var_16af = 0;
        ac_d.var_2d1e.var_16af = 0;

        var_16cf = posX1 * 24 - ((var_166f[2] - var_166f[0]) / 2);
      } else {
        var_1757 = 0;
      }
    } else if(var_16af < 0) {
      int posX1 = ((var_16af >> 8) + var_166f[0]) / 24;
      if (ac_d.sub_a7db(posX1, (var_16d7 - 12) / 24) >= 12) {
        var_1757++;
        var_16af = 0;
        ac_d.var_2d1e.var_16af = 0;

        var_16cf = posX1 * 24 + 24 + ((var_166f[2] - var_166f[0]) / 2);
      } else {
        var_1757 = 0;
      }
    }


    // keep the player pressed against this actor's side
    if(ac_d.var_2d1e.var_169f == this || ac_d.var_2d1e.var_164f == 87) {
      ac_d.var_2d1e.sub_1f77();
      if(ac_d.var_2d1e.var_16cf - var_16cf < 0) {
        ac_d.var_2d1e.var_16cf = var_16cf - ((var_166f[2] - var_166f[0]) >> 1) - (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_16cf); //push left
      } else if (ac_d.var_2d1e.var_16cf - var_16cf > 0) {
        ac_d.var_2d1e.var_16cf = var_16cf + ((var_166f[2] - var_166f[0]) >> 1) + (ac_d.var_2d1e.var_16cf - ac_d.var_2d1e.var_166f[0]); //push right
      }

      if(var_1757 > 4 && ac_d.sub_a7db(var_16cf / 24, var_166f[1] / 24 - 1) == 0) {
        sub_1b95(0);
        ac_d.var_2d1e.var_16af = 0;
        ac_d.var_2d1e.var_16b7 = 0;
        ac_d.var_2d1e.sub_1b95(161);
        ac_d.var_2d1e.sub_1b2a(null);
        var_1757 = 0;
        ac_d.var_2d1e.var_16cf = ac_d.var_2d1e.var_16cf - var_16cf > 0 ? var_166f[2] : var_166f[0];
        var_17d7 = this;
      }
    }
  }

	// Per-state update, mostly the interaction of this object with the player ac_d.var_2d1e.
	private void sub_1a235() {
		switch (var_164f) {
		case 0:
			var_1697 = null;
		case 23:
			if (ac_d.var_2d1e.var_164f == 58) {
				ac_d.var_2d1e.sub_1b2a(null);
				var_16af = 0;
				break;
			}
			sub_1f77();
			var_16af = 0;
			if (var_17d7 != this && this == ac_d.var_2d1e.var_169f) {
				sub_19da5();
			} else if (var_17d7 != this && Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) < 72 && ac_d.var_2d1e.var_164f != 58) {
				if (Math.abs(ac_d.var_2d1e.var_16d7 - var_16d7) < 48)
					sub_2904();
				if (ac_d.var_2d1e.var_164f == 87) {
					sub_19da5();
				} else if (sub_766f(ac_d.var_2d1e.var_164f) && ac_d.var_2d1e.sub_142fe(this) && ac_d.var_2d1e.var_16d7 > var_166f[1] + var_166f[3] >> 1 && Math.abs(ac_d.var_2d1e.var_16d7 - var_16d7) < 24) {
					if (ac_d.sub_d2cf(65568) && var_164f != 23) {
						ac_d.sub_d3e5();
						ac_d.var_2d1e.sub_1b2a(this);
					}
					if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) || ac_d.var_2d1e.var_169f == this) {
						ac_d.var_2d1e.var_16af = 0;
						ac_d.var_2d1e.var_16b7 = 0;
						if (ac_d.var_2d1e.var_16cf - var_16cf < 0)
							ac_d.var_2d1e.var_16cf = var_16cf - (var_166f[2] - var_166f[0] >> 1) - (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_16cf);
						else if (ac_d.var_2d1e.var_16cf - var_16cf > 0)
							ac_d.var_2d1e.var_16cf = var_16cf + (var_166f[2] - var_166f[0] >> 1) + (ac_d.var_2d1e.var_16cf - ac_d.var_2d1e.var_166f[0]);
						sub_19da5();
					}
				} else if (var_17d7 == null && ac_d.var_2d1e.var_16d7 < var_166f[1] + var_166f[3] >> 1 && sub_2230(ac_d.var_2d1e.var_166f, var_166f))
					if (sub_75bf(ac_d.var_2d1e.var_164f) || ac_d.var_2d1e.var_164f == 42) {
						if (ac_d.var_2d1e.var_16b7 > 0 && ac_d.var_2d1e.var_16cf > var_166f[0] && ac_d.var_2d1e.var_16cf < var_166f[2]) {
							var_17d7 = this;
							ac_d.var_2d1e.sub_1b95(7);
							ac_d.var_2d1e.var_16d7 = var_166f[1] + 1;
							ac_d.var_2d1e.var_16af = 0;
							ac_d.var_2d1e.var_16b7 = 0;
							ac_d.var_2d1e.var_16c7 = 0;
							if (ac_d.sub_d2cf(16388) || ac_d.sub_d304(16388) || (ac_d.var_2d1e.var_170f && (ac_d.sub_d2cf(2) || ac_d.sub_d304(2))) || (!ac_d.var_2d1e.var_170f && (ac_d.sub_d2cf(8) || ac_d.sub_d304(8))))
								ac_d.var_2d1e.sub_1b95(25);
						} else {
							if (ac_d.var_2d1e.var_16cf <= var_16cf && ac_d.var_2d1e.var_16af > 0) {
								ac_d.var_2d1e.var_16cf = var_16cf - (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2 - (var_166f[2] - var_166f[0]) / 2;
								ac_b player = ac_d.var_2d1e;
								ac_d.var_2d1e.var_16bf = 0;
								player.var_16af = 0;
							} else if (ac_d.var_2d1e.var_16cf > var_16cf && ac_d.var_2d1e.var_16af < 0) {
								ac_d.var_2d1e.var_16cf = var_16cf + (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2 + (var_166f[2] - var_166f[0]) / 2;
								ac_b player = ac_d.var_2d1e;
								ac_d.var_2d1e.var_16bf = 0;
								player.var_16af = 0;
							}
							ac_d.var_2d1e.sub_2764(2560);
						}
					} else if (ac_d.var_2d1e.var_164f == 71)
						ac_d.var_2d1e.sub_2764(2560);
					else if (ac_d.var_2d1e.var_164f == 72) {
						ac_d.var_2d1e.var_16cf = ac_d.var_2d1e.var_16cf + (ac_d.var_2d1e.var_170f ? -12 : 12);
						ac_d.var_2d1e.var_170f = !ac_d.var_2d1e.var_170f;
						ac_d.var_2d1e.sub_1b95(0);
					}
			} else if (var_17d7 == this && (ac_d.var_2d1e.var_164f < 159 || ac_d.var_2d1e.var_164f > 161) && !sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				var_17d7 = null;
			} else if ((var_187f || var_17d7 != null) && sub_2230(ac_d.var_2d1e.var_1677, var_166f) && Math.abs(var_16d7 - ac_d.var_2d1e.var_16d7) < 48) {
				ac_d.var_2d1e.sub_1b95(10);
			}
			if (var_169f == null && var_1797 != -1)
				var_169f = ac_d.sub_9aab(var_1797);
			if (var_169f != null && var_169f.var_171f == 4 || sub_19d28())
				break;
			sub_1b95(10);
			var_1777 = var_16d7;
			var_16af = 0;
			var_16b7 = 2560;
			if (ac_d.var_2d1e.var_164f == 86 || ac_d.var_2d1e.var_164f == 87 || ac_d.var_2d1e.var_164f == 39 || ac_d.var_2d1e.var_164f == 85) {
				ac_d.var_2d1e.sub_1b2a(null);
				ac_d.var_2d1e.sub_1b95(0);
				ac_d.sub_d3e5();
			}
			break;
		case 1:
			if (var_1657 == 1 && var_165f == 0)
				ac_d.sub_daef(15);
			if (sub_1d74())
				ac_d.sub_9a0a(this);
			break;
		case 2:
			sub_1f77();
			if (ac_d.var_2d1e.var_169f == null && ac_d.var_2d1e.var_1737 == 2 && var_166f[0] < ac_d.var_2d1e.var_16cf && var_166f[2] > ac_d.var_2d1e.var_16cf && Math.abs((var_16cf - ac_d.var_2d1e.var_16cf) / 24) < 1 && Math.abs((var_16d7 - ac_d.var_2d1e.var_16d7) / 24) < 2 && var_170f == ac_d.var_2d1e.var_170f && sub_766f(ac_d.var_2d1e.var_164f)) {
				ac_b player = ac_d.var_2d1e;
				var_16b7 = 0;
				player.var_16af = 0;
				ac_d.var_2d1e.sub_1b2a(this);
				ac_d.var_2d1e.sub_1b95(95);
			}
			if (ac_d.var_2d1e.var_169f == this && ac_d.var_2d1e.var_164f != 58)
				ac_d.var_2d1e.sub_caf7();
			break;
		case 22:
			if (ac_d.var_2d1e.var_164f == 58) {
				var_16af = 0;
				sub_1b95(14);
				ac_d.var_2d1e.sub_1b2a(null);
				break;
			}
			if (sub_1d74()) {
				var_16af = 0;
				sub_1b95(14);
				ac_d.var_2d1e.sub_1b95(61);
			}
			ac_d.var_2d1e.var_16b7 = 0;
			ac_d.var_2d1e.var_16af = var_16af;
			ac_d.var_2d1e.var_16cf = var_16cf;
			break;
		case 3:
		case 21:
			sub_1f77();
			if (ac_d.var_2d1e.var_169f == this && ac_d.var_2d1e.var_164f != 58)
				ac_d.var_2d1e.sub_caf7();
			if (sub_1d74())
				sub_1b95(2);
			break;
		case 4:
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) && ac_d.var_2d1e.var_16b7 >= 0) {
				int midY = ac_d.var_2d1e.var_166f[1] + ac_d.var_2d1e.var_166f[3] >> 1;
				if (midY < var_166f[1]) {
					ac_d.var_2d1e.sub_1fd37(2);
					ac_d.var_2d1e.var_170f = !var_170f;
					ac_d.var_2d1e.sub_6433(11, var_1767, var_1777, this);
					sub_1b95(5);
					break;
				}
			}
			break;
		case 5:
			if (sub_1d74())
				sub_1b95(4);
			break;
		case 6:
			var_1757++;
			var_178f = var_1767 != 0 && var_1757 >= var_1777 ? 1 : 0;
			if ((sub_2230(ac_d.var_2d1e.var_166f, var_166f) && ac_d.var_2d1e.var_170f == var_170f) || var_178f != 0) {
				var_1757 = 0;
				if (var_178f == 0)
					ac_d.var_2d1e.sub_6433(24, 83, 0, this);
				sub_1b95(7);
			}
			break;
		case 7:
			sub_1f77();
			if (sub_1d74()) {
				sub_1b95(6);
				ac_d.var_2d1e.sub_1b95(51);
				ac_d.var_2d1e.var_16af = var_170f ? -1280 : 1280;
				ac_d.var_2d1e.var_16d7 += 48;
			} else if (var_178f == 0) {
				if (var_166f[0] != var_166f[2])
					ac_d.var_2d1e.sub_6433(24, 83, 0, this);
				else if (var_166f[0] != var_16cf)
					ac_d.var_2d1e.sub_6433(25, 83, 0, this);
			}
			break;
		case 10:
			if (var_17d7 == this) {
				var_17d7 = null;
				ac_d.var_2d1e.sub_2764(2560);
			}
			if (var_169f != null && var_169f.var_171f == 11 && sub_2230(var_169f.var_166f, var_166f)) {
				var_169f.sub_1b95(20);
				ac_d.sub_daef(14);
			}
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) && var_16d7 < ac_d.var_2d1e.var_16d7 && ac_d.var_2d1e.var_164f != 86 && ac_d.var_2d1e.var_164f != 87) {
				if (ac_d.var_2d1e.var_164f != 151)
					ac_d.var_2d1e.sub_6433(37, var_16cf, var_16d7, this);
			} else if (ac_d.var_2d1e.var_164f == 151) {
				ac_d.var_2d1e.var_16cf = var_16cf;
				ac_d.var_2d1e.var_16d7 = var_16d7;
			}
			if (sub_19d28()) {
				if (ac_d.var_2d1e.var_164f == 151)
					ac_d.var_2d1e.sub_1b95(58);
				if ((var_16d7 - var_1777) / 24 > 4)
					sub_1b95(1);
				else
					sub_1b95(0);
				var_16d7 = var_166f[3] / 24 * 24 + 1;
				var_16b7 = 0;
				var_16c7 = 0;
			} else {
				var_16af = 0;
				var_16c7 = 512;
			}
			break;
		case 14:
			if (ac_d.var_2d1e.var_164f == 58) {
				var_16af = 0;
				ac_d.var_2d1e.sub_1b2a(null);
				break;
			}
			sub_1f77();
			if (ac_d.var_2d1e.var_169f != null || ac_d.var_2c3e > 0) {
				if (ac_d.var_2d1e.var_169f == this)
					if (ac_d.var_2d1e.var_164f == 58)
						ac_d.var_2d1e.sub_1b2a(null);
					else if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
						if (!sub_75bf(ac_d.var_2d1e.var_164f))
							ac_d.var_2d1e.var_16cf = var_16cf;
						if (ac_d.sub_d2cf(16388) && var_1827 != 22) {
							ac_d.var_2d1e.var_16af = 0;
							if (var_1827 >= 12) {
								ac_d.var_2d1e.sub_1b2a(null);
								ac_d.var_2d1e.sub_2516(63, 257);
								ac_d.sub_d3e5();
							} else {
								ac_d.var_2d1e.sub_1b95(59);
								ac_d.var_2d1e.var_16b7 = -2048;
								if (var_166f[1] > ac_d.var_2d1e.var_166f[1]) {
									ac_d.var_2d1e.var_16d7 = var_166f[1] + ac_d.var_2d1e.var_166f[3] - ac_d.var_2d1e.var_166f[1];
									ac_d.var_2d1e.var_16b7 = 0;
								}
							}
						} else if (ac_d.sub_d2cf(33024)) {
							ac_d.var_2d1e.var_16af = 0;
							if (var_187f) {
								ac_d.var_2d1e.sub_1b2a(null);
								ac_d.var_2d1e.sub_2516(0, 8201);
								ac_d.sub_d3e5();
							} else {
								ac_d.var_2d1e.sub_1b95(60);
								ac_d.var_2d1e.var_16b7 = 2048;
							}
						} else if (ac_d.sub_d2cf(4112) && sub_1bfe7(true)) {
							var_16af = -1536;
							ac_d.var_2d1e.var_16af = var_16af;
							ac_b player = ac_d.var_2d1e;
							var_170f = true;
							player.var_170f = true;
							sub_1b95(22);
							ac_d.var_2d1e.sub_1b95(62);
						} else if (ac_d.sub_d2cf(8256) && sub_1bfe7(false)) {
							var_16af = 1536;
							ac_d.var_2d1e.var_16af = var_16af;
							ac_b player = ac_d.var_2d1e;
							var_170f = false;
							player.var_170f = false;
							sub_1b95(22);
							ac_d.var_2d1e.sub_1b95(62);
						} else if (ac_d.sub_d2cf(2) && var_1827 != 22 && !sub_75bf(ac_d.var_2d1e.var_164f)) {
							ac_d.var_2d1e.var_170f = true;
							ac_d.var_2d1e.sub_1b95(25);
						} else if (ac_d.sub_d2cf(8) && var_1827 != 22 && !sub_75bf(ac_d.var_2d1e.var_164f)) {
							ac_d.var_2d1e.var_170f = false;
							ac_d.var_2d1e.sub_1b95(25);
						} else if (!sub_75bf(ac_d.var_2d1e.var_164f)) {
							ac_d.var_2d1e.sub_1b95(61);
							ac_d.var_2d1e.var_16af = 0;
							ac_d.var_2d1e.var_16b7 = 0;
							ac_d.var_2d1e.var_16cf = var_16cf;
						}
					} else
						ac_d.var_2d1e.sub_1b2a(null);
			} else if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				if (sub_75bf(ac_d.var_2d1e.var_164f) || (ac_d.sub_d2cf(16388) && sub_766f(ac_d.var_2d1e.var_164f))) {
					ac_d.var_2d1e.sub_1b2a(this);
					ac_d.var_2d1e.sub_1b95(61);
					ac_d.var_2d1e.var_16cf = var_16cf;
					if (var_166f[1] > ac_d.var_2d1e.var_166f[1])
						ac_d.var_2d1e.var_16d7 = var_166f[1] + ac_d.var_2d1e.var_166f[3] - ac_d.var_2d1e.var_166f[1];
					var_16af = 0;
					var_16b7 = 0;
				}
			} else if (var_16cf > ac_d.var_2d1e.var_166f[0] && var_16cf < ac_d.var_2d1e.var_166f[2] && (var_166f[1] - ac_d.var_2d1e.var_166f[3]) > 0 && (var_166f[1] - ac_d.var_2d1e.var_166f[3]) < 24 && ac_d.sub_d2cf(33024)) {
				ac_d.var_2d1e.sub_1b2a(this);
				ac_d.var_2d1e.sub_1b95(61);
				ac_d.var_2d1e.sub_1f77();
				ac_d.var_2d1e.var_16cf = var_16cf;
				ac_d.var_2d1e.var_16d7 = var_166f[1] + ac_d.var_2d1e.var_166f[3] - ac_d.var_2d1e.var_166f[1];
				var_16af = 0;
				var_16b7 = 0;
			}
			break;
		case 15:
			sub_1f77();
			if ((ac_d.var_2d1e.var_1737 & 0x10) != 0 && sub_2230(ac_d.var_2d1e.var_169f.var_166f, var_166f)) {
				ac_d.var_2d1e.var_169f.var_16af = ac_d.var_2d1e.var_169f.var_170f ? -2560 : 2560;
				if (ac_d.var_2d1e.var_164f == 29)
					ac_d.var_2d1e.sub_1b95(125);
				else if (ac_d.var_2d1e.var_164f == 126)
					ac_d.var_2d1e.sub_1b95(128);
				sub_279e();
				sub_1b95(20);
				ac_d.sub_daef(11);
			}
			break;
		case 16:
			sub_1f77();
			if (ac_d.var_2d1e.var_164f != 105 && ac_d.var_2d1e.var_164f != 106 && sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				ac_d.var_2d1e.var_16cf = var_16cf;
				ac_d.var_2d1e.var_16d7 = var_16d7;
				ac_b player = ac_d.var_2d1e;
				ac_d.var_2d1e.var_16b7 = 0;
				player.var_16af = 0;
				ac_d.var_2d1e.sub_1b95(105);
			}
			break;
		case 18:
			if (sub_750f() && sub_2230(ac_d.var_2d1e.var_1677, var_166f)) {
				ac_d.var_2d1e.sub_5c5c();
				ac_d.var_2d1e.sub_5c23(2);
				ac_d.sub_daef(11);
				sub_1b95(19);
			}
			break;
		case 19:
			if (var_1657 == 2 && var_177f != -1) {
				ac_b linked = ac_d.sub_9aab(var_177f);
				if (linked != null)
					linked.var_1637 &= ~0x80;
			}
			if (sub_1d74()) {
				if (var_177f != -1) {
					ac_b linked = ac_d.sub_9aab(var_177f);
					if (linked != null)
						linked.var_1637 &= ~0x20;
					var_177f = -1;
				}
				ac_d.sub_9a0a(this);
			}
			break;
		case 20:
			if (sub_1d74())
				ac_d.sub_9a0a(this);
			break;
		case 24:
		case 25:
			boolean touching = false;
			if (sub_2230(var_166f, ac_d.var_2d1e.var_166f))
				touching = true;
			if (!touching)
				for (int i = 0; i < ac_d.var_2d5e; i++) {
					if (ac_d.var_2d56[i] != null && ac_d.var_2d56[i].var_171f == 3 && (ac_d.var_2d56[i].var_164f == 0 || ac_d.var_2d56[i].var_164f == 23 || ac_d.var_2d56[i].var_164f == 38 || ac_d.var_2d56[i].var_164f == 39) && sub_2230(var_166f, ac_d.var_2d56[i].var_166f)) {
						if (ac_d.sub_ceeb(2)) {
							ac_d.sub_cf20(2);
							ac_d.sub_daef(9);
						}
						ac_d.var_2d56[i].var_1637 |= 0x10;
						touching = true;
						break;
					}
				}
			if (var_164f == 24) {
				if (touching)
					sub_1b95(25);
			} else {
				if (sub_1d74() && (var_1637 & 0x40) == 0) {
					var_1637 |= 0x40;
					if (var_177f != -1) {
						ac_b linked = ac_d.sub_9aab(var_177f);
						if (linked != null)
							linked.sub_1b95(4);
					}
				}
				if (!touching) {
					sub_1b95(24);
					if (var_177f != -1) {
						ac_b linked = ac_d.sub_9aab(var_177f);
						if (linked != null)
							linked.sub_1b95(42);
					}
				}
			}
			break;
		case 26:
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				if (ac_d.sub_d2cf(33024) && ac_d.var_2d1e.var_169f != this) {
					if (var_1697 != null)
						sub_707f();
					ac_d.var_2d1e.sub_1b95(143);
					ac_d.var_2d1e.sub_1b2a(this);
					ac_d.var_2d1e.var_16cf = var_16cf;
					var_172f = 1;
				} else {
					if (var_1697 == null)
						sub_6fb7(14, 13, 6, 302);
					var_1697.var_1637 &= ~0x80;
					var_1697.var_16d7 = var_166f[3] + 20;
					var_1697.var_16cf = var_16cf;
					var_1697.var_170f = false;
				}
			} else {
				if (ac_d.var_2d1e.var_169f == this)
					ac_d.var_2d1e.sub_1b2a(null);
				if (var_1697 != null)
					var_1697.var_1637 |= 0x80;
			}
			break;
		case 27:
			sub_1f77();
			if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_171f == 3 && (ac_d.var_2d1e.var_169f.var_164f == 0 || ac_d.var_2d1e.var_169f.var_164f == 23) && (ac_d.var_2d1e.var_169f.var_16af * (var_16cf - ac_d.var_2d1e.var_169f.var_16cf)) > 0 && sub_2230(ac_d.var_2d1e.var_169f.var_166f, var_166f)) {
				ac_d.var_2d1e.var_169f.sub_1b95(0);
				ac_d.var_2d1e.sub_d11c();
				ac_b player = ac_d.var_2d1e;
				ac_d.var_2d1e.var_169f.var_16af = 0;
				player.var_16af = 0;
				ac_d.var_2d1e.sub_1b2a(null);
			} else
				for (int i = 0; i < ac_d.var_2d5e; i++) {
					if (ac_d.var_2d56[i].var_171f == 3 && ((ac_d.var_2d56[i].var_164f == 0) || (ac_d.var_2d56[i].var_164f == 23)) && sub_2230(ac_d.var_2d56[i].var_166f, var_166f) && (ac_d.var_2d56[i].var_16af * (var_16cf - ac_d.var_2d56[i].var_16cf)) > 0) {
						ac_d.var_2d56[i].sub_1b95(0);
						ac_d.var_2d56[i].var_16af = 0;
					}
				}
			break;
		case 31:
			if (sub_1d74())
				ac_d.sub_9a0a(this);
			break;
		case 34:
			if (var_177f != -1) {
				ac_b linked = ac_d.sub_9aab(var_177f);
				if (linked != null
					&& linked.var_171f == 3 && linked.var_164f == 36) {
					linked.sub_1b95(8);
				}
				var_177f = -1;
			}
			if (var_16b7 > 5120)
				var_16b7 = 5120;
			int tile = ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24);
			if (tile >= 20 || tile == 2) {
				var_16b7 = 0;
				var_16d7 = var_16d7 / 24 * 24;
				sub_1b95(35);
			}
			break;
		case 35:
			if (sub_1d74())
				var_1637 |= 0x40;
			break;
		case 37:
			if (sub_1d74())
				ac_d.sub_9a0a(this);
			break;
		case 38:
			var_172f = 101;
			if (!sub_19d28())
				sub_1b95(39);
			break;
		case 39:
			var_172f = 101;
			if (sub_19d28()) {
				sub_1b95(38);
				sub_1f77();
				sub_1f9e8(var_166f, false);
				var_16d7 = var_166f[3] / 24 * 24 + 1;
				var_16b7 = 0;
				var_16c7 = 0;
			} else
				var_16c7 = 512;
			break;
		}
	}

   private void sub_1b882() {
      switch (var_164f) {
         case 0:
            if (!sub_75bf(ac_d.var_2d1e.var_164f) || !sub_2230(ac_d.var_2d1e.var_166f, var_166f) ||
                  var_164f == 21 && var_1667 <= 4) return;
            ac_d.var_2d1e.var_16cf = var_16cf;
            ac_d.var_2d1e.var_16d7 = var_16d7;
            ac_d.var_2d1e.var_16af =
                  ac_d.var_2d1e.var_16b7 = 0;
            ac_d.var_2d1e.sub_1b95(65);
            return;
         case 1:
            if (sub_75bf(ac_d.var_2d1e.var_164f) && sub_2230(ac_d.var_2d1e.var_166f, var_166f) &&
                  (var_164f != 21 || var_1667 > 4)) {
               ac_d.var_2d1e.var_16cf = var_16cf;
               ac_d.var_2d1e.var_16d7 = var_16d7;
               ac_d.var_2d1e.var_16af =
                     ac_d.var_2d1e.var_16b7 = 0;
               ac_d.var_2d1e.sub_1b95(65);
               var_1757 = 60;
            }
            if (ac_d.var_2d1e.var_164f == 21) var_1757 = 0;
            if (var_1757 > 1) var_1757--;
            if (var_1757 == 1 && (ac_d.var_2d1e.var_164f == 68 || ac_d.var_2d1e.var_164f == 66 ||
                  ac_d.var_2d1e.var_164f == 74 && ac_d.var_2d1e.sub_1d74())) {
               ac_d.sub_daef(11);
               sub_1b95(2);
               ac_d.var_2d1e.sub_1b95(51);
               ac_d.var_2d1e.var_16d7 += 50;
               var_1757 = 0;
            }
            break;
         case 2:
            if (!sub_1d74()) break;
            sub_1b95(3);
            break;
         case 4:
         case 5:
            if ((var_187f || var_197f != null) && sub_2230(ac_d.var_2d1e.var_1677, var_166f))
               ac_d.var_2d1e.sub_1b95(10);
            sub_2904();
            break;
         case 7:
            var_16b7 = 0x1000;
            if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) == 2 || ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) >= 12) {
               var_16b7 = 0;
               sub_1b95(8);
            }
            if (sub_2230(var_166f, ac_d.var_2d1e.var_166f) && var_16d7 < ac_d.var_2d1e.var_166f[1])
               ac_d.var_2d1e.sub_6433(0x4, 0, 0, this);
            break;
         case 8:
            var_16b7 = 0;
            if (sub_1d74())
               ac_d.sub_9a0a(this);
            break;
         case 9:
            if (sub_1d74())
               sub_1b95(11);
            break;
         case 10:
            if (sub_1d74())
               sub_1b95(7);
            break;
         case 11:
            var_16b7 = 0x1000;
            if (sub_2230(var_166f, ac_d.var_2d1e.var_166f) && var_16d7 < ac_d.var_2d1e.var_166f[1])
               ac_d.var_2d1e.sub_6433(0x4, 0, 0, this);
            if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) != 2 && ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) < 12)
               return;
            var_16b7 = 0;
            sub_1b95(12);
            break;
         case 12:
            var_16b7 = 0;
            if (sub_1d74())
               ac_d.sub_9a0a(this);
            break;
         case 13:
            if (sub_1d74())
               sub_1b95(15);
            break;
         case 14:
            if (sub_1d74())
               sub_1b95(16);
            break;
         case 18:
            sub_2904();
            break;
         case 20:
         case 21:
         case 22:
         case 23:
         case 24:
         case 25:
            var_16d7 = var_16d7 / 24 * 24 + 12;
            var_16b7 = 0;
            if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) != 5) {
               var_16af = 0;
               sub_1b95(26);
            }
            if (var_164f == 20)
               sub_2904();
            if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
               var_16af = 0;
               ac_d.var_2d1e.sub_6433(0x4, 0, 0, this);
               if (var_164f != 20)
                  sub_1b95(26);
               break;
            } else if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) && var_16af * (var_16cf - ac_d.var_2d1e.var_16cf) <= 0 &&
                  var_1a87 == 0 &&
                  ac_d.sub_d2cf(0x10020)) ac_d.var_2d1e.sub_1b95(47);
            if (sub_750f() && sub_2230(ac_d.var_2d1e.var_1677, var_166f) &&
                  var_16af * (var_16cf - ac_d.var_2d1e.var_16cf) <= 0) {
               if (var_164f == 20) {
                  var_16af = ac_d.var_2d1e.var_170f ? -0x600 : 0x600;
               } else {
                  var_16af += var_16af >> 2;
                  var_16af = -var_16af;
               }
               sub_1b95(var_164f + 1);
               ac_d.var_2d1e.sub_1b2a(this);
               ac_d.var_2d1e.sub_5c23(2);
            }
            break;
         case 26:
            if (sub_1d74()) {
               ac_d.var_2d1e.sub_1b2a(null);
               ac_d.sub_9a0a(this);
            }
            break;
         case 28:
            if (ac_d.var_2d1e.var_164f == 58)
               ac_d.var_2d1e.sub_1b2a(null);
            var_1637 |= 0x10;
            if (var_177f != -1) {
               sub_1b2a(ac_d.sub_9aab(var_177f));
               if (var_169f != null) {
                  var_1777 = ac_d.sub_aa02((Math.abs(var_16cf - var_169f.var_16cf) << 8), (Math.abs(var_16d7 - var_169f.var_16d7) << 8));
                  var_1777 >>= 8;
                  var_177f = -1;
               }
            }
            if (var_169f == null) break;
            var_16cf = var_169f.var_16cf + (ac_d.sub_a98f(var_1767) * var_1777 >> 8);
            var_16d7 = var_169f.var_16d7 + (ac_d.sub_a940(var_1767) * var_1777 >> 8);
            var_1767 += var_176f;
            if (sub_75bf(ac_d.var_2d1e.var_164f))
               if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                  if (ac_d.var_2d1e.var_169f != this)
                     if ((var_1637 & 0x100) == 0) {
                        ac_d.var_2d1e.sub_1b2a(this);
                        ac_d.var_2d1e.sub_1b95(46);
                        ac_d.sub_d3e5();
                     }
               } else if (ac_d.var_2d1e.var_169f == this)
                  ac_d.var_2d1e.sub_1b2a(null);
            if (ac_d.var_2d1e.var_169f != this) return;
            if (ac_d.var_2d1e.var_164f == 49 || ac_d.var_2d1e.var_164f == 50 || ac_d.var_2d1e.var_164f == 46 ||
                  ac_d.var_2d1e.var_164f == 47) {
               ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf =
                     ac_d.var_2d1e.var_16b7 = ac_d.var_2d1e.var_16af = 0;
               ac_d.var_2d1e.var_16cf = var_16cf;
               ac_d.var_2d1e.var_16d7 = var_16d7;
            }
            break;
      }
   }

   private boolean sub_1bfe7(boolean left) {
      int step = left ? -1 : 1;
      int startCol = left ? var_166f[0] / 24 : var_166f[2] / 24;
      int i = startCol;
      int rowTop = var_166f[3] / 24 - 1;
      int rowBottom = var_166f[1] / 24 + 1;
      for (; (i <= startCol + 2) && (i >= startCol - 2); i += step) {
         if (ac_d.sub_a7db(i, rowTop) > 12)
            return false;
         if (ac_d.sub_a7db(i, rowBottom) > 12)
            return false;
      }
      return true;
   }

   private void sub_1c0e9() {
      var_1687 = true;
      switch (var_164f) {
         case 0:
         case 1:
            if (sub_766f(ac_d.var_2d1e.var_164f) && sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
               if (ac_d.sub_ceeb(2)) {
                  ac_d.sub_cf20(2);
                  if (ac_d.sub_db76(0,0,57,-1))
                     ac_d.sub_3525(21);
               }
               var_17cf[1] += var_1a27[ac_d.var_2bae];
               if (ac_d.var_2d1e.var_171f == 25) {
                  if (var_17cf[1] > 90) var_17cf[1] = 90;
               } else if (var_17cf[1] > ac_d.var_2c1e) var_17cf[1] = ac_d.var_2c1e;
               sub_1b95(10);
               ac_d.sub_daef(8);
            }
            return;
         case 2:
            if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
               ac_d.var_2d1e.sub_6433(0x4, 0, 0, this);
               break;
            }
            if (sub_2230(ac_d.var_2d1e.var_1677, var_166f))
               sub_1b95(3);
            var_170f = var_16cf < ac_d.var_2d1e.var_16cf;
            break;
         case 3:
            if (sub_1d74())
               sub_1b95(4);
            break;
         case 4:
            if (sub_1d74()) var_1637 &= ~0x10;
            return;
         case 5:
            sub_3197(true);
            if (sub_35f3()) {
               var_170f = !var_170f;
               var_16af = var_170f ? -0x800 : 0x800;
            }
            if (Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) <= 120) return;
            var_16af = 0;
            sub_1b95(6);
            break;
         case 6:
            if (Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) < 120) {
               var_170f = var_16cf < ac_d.var_2d1e.var_16cf;
               var_16af = var_170f ? -0x800 : 0x800;
               sub_1b95(5);
            }
            break;
         case 7:
            if (sub_1d74())
               ac_d.sub_9a0a(this);
            break;
         case 10:
            if (sub_1d74())
               ac_d.sub_9a0a(this);
            break;
         case 11:
            if (sub_766f(ac_d.var_2d1e.var_164f) && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
               if (ac_d.var_2d2e.var_164f == 18)
                  ac_d.var_2d2e.sub_1b95(19);
               sub_1b95(12);
               ac_d.sub_daef(8);
               if (ac_d.sub_db76(0,0,31,-1))
                  ac_d.sub_3525(21);
               ac_d.var_2d1e.sub_1b95(112);
               ac_d.sub_d3e5();
               ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf =
                     ac_d.var_2d1e.var_16b7 = ac_d.var_2d1e.var_16af = 0;
            }
            break;
         case 12:
            if (sub_1d74())
               ac_d.sub_9a0a(this);
            break;
         case 13:
            if (sub_766f(ac_d.var_2d1e.var_164f) && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
               sub_1b95(14);
               ac_d.var_2d1e.sub_1b95(112);
               ac_d.sub_daef(8);
               ac_d.sub_d3e5();
               ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf =
                     ac_d.var_2d1e.var_16b7 = ac_d.var_2d1e.var_16af = 0;
            }
            break;
         case 14:
            ac_d.sub_d3e5();
            if (sub_1d74()) {
               ac_d.sub_3525(17);
               ac_d.sub_9a0a(this);
               ac_d.var_2d26.sub_1b95(21);
            }
            break;
         case 15:
            if (!sub_766f(ac_d.var_2d1e.var_164f)) return;
            if (var_1a97 != var_1a7f[ac_d.var_2bae] || var_1a8f != var_1a77[ac_d.var_2bae])
               if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                  var_1a97 = var_1a7f[ac_d.var_2bae];
                  var_1a8f = var_1a77[ac_d.var_2bae];
                  ac_d.var_2d1e.sub_1b95(112);
                  ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf =
                        ac_d.var_2d1e.var_16b7 = ac_d.var_2d1e.var_16af = 0;
                  ac_d.sub_daef(8);
                  sub_1b95(16);
               }
            break;
         case 16:
            if (sub_1d74()) {
               sub_1b95(15);
               if (ac_d.sub_db76(0,0,76,-1))
                  ac_d.sub_3525(21);
            }
      }
   }

   public final void spawnBurst() {
      for (int i = 0; i < 4; i++) {
         sub_7007(28, 28, 9, 300);
         var_17e7.var_16cf = var_16cf + 10 * i;
         var_17e7.var_16d7 = var_16d7;
         var_17e7.var_16c7 = var_17e7.var_16bf =
               var_17e7.var_16b7 = var_17e7.var_16af = 0;
         var_17e7.sub_1f77();
         ac_d.sub_999e(var_17e7);
      }
   }

   private void sub_1c644() {
      switch (var_164f) {
         case 0:
            if (ac_d.var_2d1e.var_164f != 6 && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
               ac_d.var_2d1e.var_16b7 = 0x300 + ac_d.var_2a8e;
               ac_d.var_2d1e.sub_6433(0x28, 0, 0, this);
               sub_1b95(1);
            }
            if (ac_d.var_2d36 != null && sub_2230(var_166f, ac_d.var_2d36.var_166f)) {
               ac_d.var_2d36.sub_1b95(4);
               sub_1b95(1);
            }
            break;
         case 2:
            if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
               sub_1b95(var_164f + 3);
               ac_d.var_2d1e.var_16b7 = 0x300 + ac_d.var_2a86;
            }
            if (sub_2230(var_166f, ac_d.var_2d1e.var_1677))
               sub_1b95(var_164f + 3);
            break;
         case 3:
            if (sub_1d74()) {
               if (var_164f == 3)
                  spawnBurst();
               sub_1b95(var_164f + 3);
            }
            break;
         case 7:
         case 12:
            if (var_19a7 && sub_233a(ac_d.var_2d1e.var_16cf, ac_d.var_2d1e.var_16d7, var_166f)) {
               ac_d.var_2d1e.sub_1b95(6);
               ac_d.var_2d1e.var_16a7.sub_1b95(1);
               var_19a7 = false;
               var_199f = -1;
               ac_d.sub_9a0a(this);
            } else if (ac_d.var_2d1e.var_16d7 < var_16d7 && ac_d.var_2d1e.var_164f != 6) {
               var_19a7 = false;
               var_199f = -1;
               if (var_164f == 7) {
                  ac_d.sub_3525(12);
               } else {
                  ac_d.sub_9a0a(this);
               }
            }
            break;
         case 8:
            if (sub_2230(var_1677, ac_d.var_2d1e.var_166f)) {
               sub_1b95(9);
               ac_d.sub_6323(4);
               if (ac_d.var_2b6e[4] == 25) var_17cf[1] = 90;
            }
            break;
         case 9:
            var_16af = var_16cf < ac_d.var_2d1e.var_16cf ? 0xA00 : -0xA00;
            if (var_16b7 > ac_d.var_2d1e.var_16b7)
               var_16b7 -= 0x600;
            if (var_166f[1] < ac_d.var_2d1e.var_166f[1])
               var_16b7 = 0x200;
            else if (var_166f[3] > ac_d.var_2d1e.var_166f[3])
               var_16b7 -= 0x200;
            if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
               var_16bf =
                     var_16b7 = var_16af = 0;
               sub_1b95(16);
            }
            break;
         case 13: {
            var_16b7 = ac_d.var_2a8e;
            var_16af = var_16cf < ac_d.var_2d1e.var_16cf ? 0x500 : -0x500;
            if (var_16d7 < ac_d.var_2d1e.var_166f[1])
               var_16b7 += 0x500;
            else if (var_16d7 > ac_d.var_2d1e.var_166f[3])
               var_16b7 -= 0x500;
            sub_1f77();
            if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
               sub_1b95(14);
               break;
            }
            break;
         }
         case 14:
            var_16b7 = ac_d.var_2a8e;
            var_16af = 0;
            if (sub_1d74()) {
               ac_d.sub_9a0a(this);
               if (ac_d.sub_db76(5,0,46, -1))
                  ac_d.sub_3525(21);
            }
            break;
         case 15:
            if (sub_1d74())
               sub_1b95(13);
            break;
         case 16:
            if (sub_1d74())
               ac_d.sub_9a0a(this);
            break;
      }
      if (var_1717 == -1)
         if (var_16d7 > ac_d.var_2a16 + 297 + 148) ac_d.sub_9a0a(this);
   }

   private void sub_1ca95() {
      if (var_1717 == -1)
         if (var_16d7 > ac_d.var_2a16 + 297 + 148)
            ac_d.sub_9a0a(this);
   }

   private void sub_1cadf() {
      ac_d.var_2d1e.var_16bf = var_16bf;
      ac_d.var_2d1e.var_16c7 = var_16c7;
      ac_d.var_2d1e.var_16af = var_16af;
      ac_d.var_2d1e.var_16b7 = var_16b7;
      ac_d.var_2d1e.var_16cf = var_16cf;
      ac_d.var_2d1e.var_16d7 = var_166f[1];
      ac_d.var_2d1e.var_170f = var_170f;
   }

   private void copyToOwner() {
      var_169f.var_16bf = var_16bf;
      var_169f.var_16c7 = var_16c7;
      var_169f.var_16af = var_16af;
      var_169f.var_16b7 = var_16b7;
      var_169f.var_16cf = var_16cf;
      var_169f.var_16d7 = var_16d7;
      var_169f.var_170f = var_170f;
   }

    /*
     * Per-frame update: state handling for this object and for the player attached to it.
     */
    private void sub_1cbaa() {
        // Skip while the player is attached to this object in state 58.
        if (ac_d.var_2d1e.var_169f == this && ac_d.var_2d1e.var_164f == 58)
            return;
        var_1687 = false;
        sub_1f77();
        // player's mode bit 0x10, set when the player attaches to this object
        boolean grounded = (ac_d.var_2d1e.var_1737 & 16) != 0;
        if (var_169f == null && var_1797 != -1)
            sub_1b2a(ac_d.sub_9aab(var_1797));
        if (var_169f != null && (var_169f.var_164f == 23 || var_169f.var_164f == 27))
            sub_1b2a(null);
        if (var_169f != null && var_169f.var_171f == 7)
            var_1a2f = this;
        switch (var_164f) {

            case 0:
                var_16af = 0;
                if (grounded && !sub_3591()) {
                    sub_1b95(1);
                    if (var_164f == 1)
                        var_16af = var_170f ? -2560 : 2560;
                    ac_d.var_2d1e.sub_1b95(28);
                    break;
                }
                if (ac_d.var_2d1e.var_164f != 58 && sub_2230(var_166f, ac_d.var_2d1e.var_166f)
                        && var_169f == null) {
                    ac_d.var_2d1e.var_172f = 101;
                    grounded = true;
                    ac_d.var_2d1e.sub_1b2a(this);
                    ac_d.var_2d1e.sub_1b95(28);
                    ac_d.var_2d1e.var_1737 |= 16;
                }
                break;
            case 1:
                sub_3197(true);
                if (sub_3591()) {
                    if (grounded)
                        ac_d.var_2d1e.sub_1b95(28);
                    break;
                }
                if (var_1a2f != null && var_1a2f.var_164f == 0) {
                    var_16af = 0;
                    sub_2516(0, 4);
                    break;
                }
                if (var_169f != null) {
                    var_1637 |= 16;
                    if (var_169f.var_171f == 7) {
                        var_16af = var_170f ? -3584 : 3584;
                        if (Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) > 280) {
                            ac_d.sub_3525(13);
                            ac_d.var_2bbe = 1;
                        }
                    } else {
                        var_16af = var_170f ? -3584 : 3584;
                        if (ac_d.var_2d1e.var_16cf - var_16cf < -100 && grounded) {
                            var_16af = Math.abs(ac_d.var_2d1e.var_16af) > 2560 ? ac_d.var_2d1e.var_16af : var_170f ? -2560 : 2560;
                        }
                    }
                }
                if (grounded && ac_d.var_2d1e.var_169f == this) {
                    if (ac_d.var_2d1e.var_164f == 29
                            && (ac_d.sub_d2cf(16388)
                                    || (var_170f ? ac_d.sub_d2cf(2) : ac_d.sub_d2cf(8)))) {
                        sub_1b95(4);
                        break;
                    }
                    if (ac_d.var_2d1e.var_164f == 29
                            && (ac_d.sub_d2cf(33024)
                                    || (var_170f ? ac_d.sub_d2cf(128) : ac_d.sub_d2cf(512)))) {
                        ac_d.var_2d1e.sub_1b95(125);
                        break;
                    }
                    if (Math.abs(var_16af) < 2560) {
                        var_16af = 0;
                        sub_1b95(0);
                        ac_d.var_2d1e.sub_1b95(28);
                        break;
                    }
                    int desiredVx = 0;
                    if (var_170f) {
                        if (var_16af < -3584)
                            var_16bf = 0;
                        else
                            var_16bf = -256;
                    } else if (var_16af > 3584)
                        var_16bf = 0;
                    else
                        var_16bf = 256;
                    switch (ac_d.var_2d1e.var_164f) {
                        case 125:
                            if (ac_d.var_2d1e.sub_1d74())
                                ac_d.var_2d1e.sub_1b95(126);
                            break;
                        case 126:
                            if (var_1697 == null) {
                                int mountEffectKind = 14;
                                int mountEffectIndex = 13;
                                int mountEffectFrames = 7;
                                int mountEffectFacing = 302;
                                sub_6fb7(mountEffectKind, mountEffectIndex, mountEffectFrames,
                                        mountEffectFacing);
                            }
                            var_1697.var_16d7 = var_166f[1] - 20;
                            var_1697.var_16cf = var_16cf;
                            var_1697.var_170f = false;
                            var_1697.var_1637 &= -129;
                            if (ac_d.sub_d2cf(16388)) {
                                ac_d.var_2d1e.sub_1b95(127);
                            }
                            break;
                        case 127:
                            if (var_1697 != null)
                                var_1697.var_1637 |= 128;
                            if (ac_d.var_2d1e.sub_1d74())
                                ac_d.var_2d1e.sub_1b95(29);
                            break;
                        case 128:
                            if (ac_d.var_2d1e.sub_1d74())
                                ac_d.var_2d1e.sub_1b95(126);
                            break;
                        default:
                            ac_d.var_2d1e.sub_1b95(29);
                            break;
                    }
                }
                break;
            case 3:
                var_16af /= 2;
                if (sub_1d74()) {
                    sub_1b95(0);
                }
                break;
            case 4:
                var_16af = var_170f ? -4608 : 4608;
                if (grounded) {
                    ac_d.var_2d1e.sub_1b95(129);
                }
                if (sub_1d74()) {
                    sub_1b95(1);
                }
                break;
        }
        if (grounded && ac_d.var_2d1e.var_169f == this) {
            sub_1cadf();
        }
        if (var_169f != null)
            copyToOwner();
    }

    /*
     * Reacts to contact with the player or with other objects, depending on the current state.
     */
    private void sub_1d21d() {
        switch (var_164f) {

            case 0:
                if ((ac_d.var_2d1e.var_1737 & 16) != 0
                        && sub_2230(var_166f, ac_d.var_2d1e.var_169f.var_166f)) {
                    var_18d7 = ac_d.var_2d1e.var_16d7;
                    ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_170f ? -3584 : 3584;
                    ac_d.var_2d1e.var_16b7 = -5120;
                    ac_d.var_2d1e.var_1737 &= -17;
                    ac_d.var_2d1e.sub_1b95(25);
                    ac_d.var_2d1e.var_169f.sub_1b95(3);
                    if (ac_d.var_2d1e.var_169f.var_1697 != null)
                        ac_d.var_2d1e.var_169f.var_1697.var_1637 |= 128;
                    ac_d.var_2d1e.sub_1b2a(null);
                    return;
                }
                break;
            case 1:
                if ((ac_d.var_2d1e.var_1737 & 128) != 0
                        && sub_2230(var_166f, ac_d.var_2d1e.var_169f.var_166f)
                        && (ac_d.sub_d2cf(16388) || ac_d.sub_d304(16388)
                                || (ac_d.var_2d1e.var_170f ? ac_d.sub_d2cf(2) : ac_d.sub_d2cf(8)))) {
                    ac_d.var_2d1e.var_177f = 1;
                    var_18d7 = ac_d.var_2d1e.var_16d7;
                    return;
                }
                break;
            case 4:
                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                    ac_d.var_2c46 = ac_d.sub_adaf(2 + ac_d.var_2b4e, var_177f);
                    ac_d.var_2c4e = -1;
                    return;
                }
                if (ac_d.var_2c4e <= 0) {
                    ac_d.var_2c46 = null;
                    return;
                }
                break;
            case 5:
                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)
                        && (ac_d.sub_d2cf(16388) || ac_d.sub_d304(16388)
                                || (ac_d.var_2d1e.var_170f ? ac_d.sub_d2cf(2) : ac_d.sub_d2cf(8)))) {
                    ac_d.var_2d1e.sub_1b95(25);
                    return;
                }
                break;
            case 6:
                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                    var_193f = true;
                    return;
                }
                break;
            case 7:
                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                    var_193f = false;
                    return;
                }
                break;
            case 9:
                if (ac_d.var_2d1e.var_164f != 125
                        && ac_d.var_2d1e.var_164f != 58
                        && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                    ac_d.var_2d1e.sub_1b95(125);
                    recharge();
                    return;
                }
                break;
            case 10:
                if (var_169f == null && var_1797 != -1)
                    var_169f = ac_d.sub_9aab(var_1797);
                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f) && var_169f != null) {
                    if (var_169f.var_164f != 0)
                        var_169f.sub_1b95(28);
                    ac_d.sub_9a0a(this);
                    return;
                }
                break;
            case 11:
                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                    if (var_1797 != -1) {
                        ac_b linked = ac_d.sub_9aab(var_1797);
                        if (linked != null && linked.var_171f == 27 && linked.var_164f == 0) {
                            linked.var_1637 &= -33;
                        }
                    }
                    ac_d.sub_9a0a(this);
                    return;
                }
                break;
            case 12:
                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                    ac_d.sub_6323(var_177f);
                    ac_d.sub_9a0a(this);
                    return;
                }
                break;
            case 13:
            case 14:
                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                    if (var_1797 != -1) {
                        ac_b linked = ac_d.sub_9aab(var_1797);
                        if (linked != null && linked.var_171f == 22) {
                            linked.var_1637 |= 16;
                            if (var_164f == 14)
                                linked.sub_1b95(10);
                            else
                                linked.sub_1b95(9);
                        }
                    }
                    ac_d.sub_9a0a(this);
                    return;
                }
                break;
            case 15:
                if (var_1797 != -1) {
                    ac_b linked = ac_d.sub_9aab(var_1797);
                    if (linked != null && linked.var_164f == 0) {
                        sub_1b2a(linked);
                        var_1797 = -1;
                    }
                }
                /*
                 * The player attaches to this object on contact while attached to nothing
                 * else, and detaches again when the contact ends.
                 */
                if (var_169f != null) {
                    if (var_169f.var_164f == 0) {
                        if (ac_d.var_2d1e.var_169f == null) {
                            if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                                ac_d.var_2d1e.sub_1b2a(this);
                                return;
                            }
                        } else if (ac_d.var_2d1e.var_169f == this
                                && !sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                            ac_d.var_2d1e.sub_1b2a(null);
                            return;
                        }
                    } else {
                        var_169f = null;
                        ac_d.var_2d1e.sub_1b2a(null);
                        ac_d.sub_9813(var_166f, true);
                        return;
                    }
                }
                break;
            case 16:
                if (!var_1a47 && !var_17bf) {
                    if (ac_d.var_2d36 == null)
                        return;
                    if (ac_d.var_2b3e[ac_d.var_2b4e] == 3) {
                        if (!var_1a37) {
                            if (var_1a1f == 2) {
                                var_1a3f = 230;
                            } else {
                                var_1a3f = 110;
                            }
                            var_1a37 = true;
                            var_1637 |= 16;
                        } else {
                            var_16b7 = ac_d.var_2a8e;
                            if (var_1a3f-- > 0)
                                var_16b7 += 2048;
                        }
                    }
                    if (var_1797 != -1 && var_169f == null) {
                        var_169f = ac_d.sub_9aab(var_1797);
                    }
                    if (var_179f == 1 && var_1a1f == 2
                            && sub_2230(ac_d.var_2d36.var_166f, var_166f)
                            && ac_d.var_2d36.var_169f == this) {
                        ac_d.var_2d36.sub_1b95(12);
                        ac_d.var_2d36.var_169f = ac_d.var_2d36.var_169f.var_169f;
                        return;
                    }
                    break;
                }
                ac_d.sub_9a0a(this);
                return;
            case 17:
                if (sub_2230(ac_d.var_2d36.var_166f, var_166f)) {
                    var_1a47 = true;
                    ac_d.sub_9a0a(this);
                    return;
                }
                break;
            case 19:
                return;
            case 20:
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                    if (ac_d.sub_db76(0, 2 + ac_d.var_2b4e, var_177f, -1)) {
                        ac_d.sub_3525(21);
                    }
                    ac_d.sub_9a0a(this);
                    return;
                }
                break;
            case 21:
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                    if (ac_d.sub_db76(2, 2 + ac_d.var_2b4e, var_177f, var_179f)) {
                        ac_d.sub_3525(21);
                    }
                    ac_d.var_2fc6 = var_1797;
                    ac_d.sub_9a0a(this);
                    return;
                }
                break;
            case 22:
                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                    if (var_177f < 0)
                        ac_d.sub_db0f();
                    else if (var_177f == 5)
                        ac_d.sub_da3d(var_177f, -1);
                    else {
                        ac_d.sub_daef(var_177f);
                    }
                    ac_d.sub_9a0a(this);
                    return;
                }
                break;
            case 23:
                for (int i = 0; i < ac_d.var_2d4e; i++) {
                    if (ac_d.var_2d46[i].var_171f == 11
                            && sub_2230(ac_d.var_2d46[i].var_166f, var_166f))
                        ac_d.var_2d46[i].var_1a37 = true;
                }
                break;
            case 24:
                sub_1f9e8(var_166f, false);
                for (int i = 0; i < ac_d.var_2d4e; i++) {
                    if (ac_d.var_2d46[i].var_171f == 9
                            && sub_2230(var_166f, ac_d.var_2d46[i].var_166f)) {
                        ac_d.var_2d46[i].var_16af = 0;
                        ac_d.var_2d46[i].sub_2516(0, 8);
                        sub_1f9e8(var_166f, true);
                        ac_d.sub_9a0a(this);
                    }
                }
                break;
            case 25:
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                    if (var_1797 != -1) {
                        ac_b linked = ac_d.sub_9aab(var_1797);
                        if (linked != null && linked.var_171f == 37 && linked.var_177f != 1) {
                            if (linked.var_177f == 10
                                    && linked.var_166f[0] == ac_d.var_2a56) {
                                ac_d.var_2a56 = 0;
                            }
                            if (linked.var_177f == 11
                                    && linked.var_166f[2] == ac_d.var_2a5e) {
                                ac_d.var_2a5e = 0;
                            }
                            if (linked.var_177f == 12
                                    && linked.var_166f[1] == ac_d.var_2a66) {
                                ac_d.var_2a66 = 0;
                            }
                            if (linked.var_177f == 13
                                    && linked.var_166f[3] == ac_d.var_2a6e) {
                                ac_d.var_2a6e = 0;
                            }
                            if (ac_d.var_2aee != null) {
                                ac_d.var_2aee = null;
                            }
                            ac_d.sub_9a0a(linked);
                        }
                    }
                    ac_d.sub_9a0a(this);
                }
                break;
            case 26:
                if (ac_d.var_2d1e.var_164f == 15
                        || ac_d.var_2d1e.var_164f == 16) {
                    if (sub_2230(var_166f, ac_d.var_2d1e.var_166f) && ac_d.var_2bae < 2) {
                        ac_d.var_301e = var_177f;
                        ac_d.sub_3525(28);
                        ac_d.sub_9a0a(this);
                        return;
                    }
                }
                break;
        }
    }

    /*
     * Applies this object's hit to every object overlapping it; returns whether anything was hit.
     */
    private boolean sub_1db5b() {
        boolean hit = false;
        for (int i = 0; i < ac_d.var_2d4e; i++) {
            ac_b other = ac_d.var_2d46[i];
            if (other != null && other.var_166f != null && var_166f != null
                    && sub_2230(other.var_166f, var_166f)) {
                if (other.var_171f == 3 && other.var_164f == 30) {
                    ac_d.sub_daef(9);
                    other.sub_1b95(37);
                    sub_1f9e8(other.var_166f, true);
                    hit = true;
                } else if (other.var_171f == 4 && other.var_164f == 50) {
                    ac_d.sub_daef(9);
                    other.sub_1b95(54);
                    hit = true;
                } else if (var_171f == 4 && other.var_171f == 7) {
                    if (other.var_164f != 28 && other.var_164f != 29 && other.var_164f != 23) {
                        other.sub_1b95(28);
                    }
                    hit = true;
                } else if (var_171f == 4 && other.var_171f == 11) {
                    if (other.var_178f == 1) {
                        other.sub_1b95(30);
                        other.var_177f = 20;
                    } else {
                        other.sub_1b95(57);
                    }
                    hit = true;
                    other.var_1747 = 0;
                } else if (other.var_171f == 12 && other.var_164f == 1) {
                    ac_d.sub_daef(9);
                    other.sub_1b95(0);
                    ac_d.sub_9813(other.var_166f, false);
                    hit = true;
                } else if (var_171f == 12 && var_164f == 0 || var_171f == 4 && var_164f == 54) {
                    if (other.var_171f == 22 && other.var_164f == 18) {
                        other.sub_1b95(13);
                        hit = true;
                    }
                    if (other.var_171f == 22 && other.var_164f == 4) {
                        other.sub_1b95(14);
                        hit = true;
                    }
                }
            }
        }
        return hit;
    }

    /*
     * Region code of a point against a rectangle: 1 below maxY, 2 above minY,
     * 4 right of maxX, 8 left of minX.
     */
    public static final int outCode(int px, int py, int minX, int minY, int maxX, int maxY) {
        int code = 0;
        if (py > maxY) {
            code = 1;
        }
        if (py < minY) {
            code |= 2;
        }
        if (px > maxX) {
            code |= 4;
        }
        if (px < minX) {
            code |= 8;
        }
        return code;
    }

    /*
     * Returns whether the segment (x1, y1)-(x2, y2) touches the rectangle, clipping it step by step.
     */
    public static final boolean lineIntersectsRect(int x1, int y1, int x2, int y2, int minX, int minY, int maxX,
            int maxY) {
        int clipX = 0;
        int clipY = 0;
        int code1 = outCode(x1, y1, minX, minY, maxX, maxY);
        int code2 = outCode(x2, y2, minX, minY, maxX, maxY);
        while ((code1 | code2) != 0) {
            if ((code1 & code2) != 0) {
                return false;
            }
            int code = code1 != 0 ? code1 : code2;
            if ((code & 1) != 0) {
                clipX = x1 + (x2 - x1) * (maxY - y1) / (y2 - y1);
                clipY = maxY;
            } else if ((code & 2) != 0) {
                clipX = x1 + (x2 - x1) * (minY - y1) / (y2 - y1);
                clipY = minY;
            } else if ((code & 4) != 0) {
                clipY = y1 + (y2 - y1) * (maxX - x1) / (x2 - x1);
                clipX = maxX;
            } else if ((code & 8) != 0) {
                clipY = y1 + (y2 - y1) * (minX - x1) / (x2 - x1);
                clipX = minX;
            }
            if (code == code1) {
                x1 = clipX;
                y1 = clipY;
                code1 = outCode(x1, y1, minX, minY, maxX, maxY);
                continue;
            }
            x2 = clipX;
            y2 = clipY;
            code2 = outCode(x2, y2, minX, minY, maxX, maxY);
        }
        return true;
    }

    private void recharge() {
        if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
            var_1937 += 6;
            if (var_1937 > ac_d.var_2c86) {
                var_1937 = ac_d.var_2c86;
            }
        }
    }

  private void sub_1e054() {
    sub_1f77();

    switch (var_164f) {
      case 0:
        if (ac_d.var_2d36 != null && (ac_d.var_2d36.var_1637 & 0x80) == 0
                && lineIntersectsRect((ac_d.var_2d36.var_1627 + ac_d.var_2d36.var_16af) >> 8,
                (ac_d.var_2d36.var_162f + ac_d.var_2d36.var_16b7) >> 8,
                ac_d.var_2d36.var_16cf, ac_d.var_2d36.var_16d7,
                var_1677[0], var_1677[1], var_1677[2], var_1677[3])) {
          ac_d.var_2d36.sub_1b95(12);
          ac_d.var_2d36.var_1657 = (var_198f - 30 + 10) / 20;
        }

        sub_19d28();
        // Fallthrough
      case 2:
      case 3:
        sub_2904();

        if (var_164f == 3 && ac_d.var_2d1e.var_164f != 58
                && sub_2230(var_1677, ac_d.var_2d1e.var_166f)) {
          sub_707f();
          ac_d.var_2d1e.sub_6433(4, 0, 0, this);
        }

        if (var_164f == 3 && ac_d.var_2d1e.var_169f != null
                && ac_d.var_2d1e.var_169f.var_171f == 22
                && ac_d.var_2d1e.var_169f.var_164f == 7
                && sub_2230(var_1677, ac_d.var_2d1e.var_169f.var_166f)) {
          sub_1b95(8);
        }
        break;
      case 1:
        ac_d.sub_9813(var_166f, true);
        break;
      case 4:
        if (sub_750f() && sub_2230(ac_d.var_2d1e.var_1677, var_166f)) {
          ac_d.sub_9813(var_1677, true);
          var_16b7 = 10 << 8;
          var_16c7 = 512;
          var_1637 |= 0x10;
          sub_1b95(5);

          if (var_1777 > 0) {
            ac_d.sub_bf61(ac_d.sub_c002(var_1777));
            ac_d.var_2d1e.sub_1b95(0);
          }
        }
        break;
      case 5:
        if (sub_19d28()) {
          ac_d.sub_9a0a(this);
        } else if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) >= 20) {
          var_16b7 = 0;
          var_16d7 = var_16d7 / 24 * 24;
          ac_d.sub_9a0a(this);
        }
        break;
      case 8:
        if (sub_1d74()) {
          sub_1b95(9);
        }
        break;
      case 9:
        break;
      case 10:
        var_16b7 = ac_d.var_2a8e + (48 << 8);

        if (var_16d7 >= ac_d.var_2a16 + var_177f) {
          var_16b7 = ac_d.var_2a8e;
          sub_1b95(11);
        }
        break;
      case 11:
        if (var_1677[0] != var_1677[2] && sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
          ac_d.var_2d1e.sub_6433(38, 0, 0, this);
        }

        var_16b7 = ac_d.var_2a8e;

        if (sub_1d74()) {
          sub_1b95(12);
        }
        break;
      case 12:
        if (var_1677[0] != var_1677[2] && sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
          ac_d.var_2d1e.sub_6433(38, 0, 0, this);
        }

        var_16b7 = 0;
        var_16af = 0;

        if (!sub_23ae()) {
          ac_d.sub_9a0a(this);
        }
        break;
      case 13:
        if (sub_23ae()) {
          var_16d7 = ac_d.var_2a16 + var_177f;
        }

        if (sub_1d74()) {
          var_16d7 = ac_d.var_2a16;
          sub_1b95(10);
        }
        break;
      case 14:
        if (ac_d.var_2d26 == null) {
          break;
        }

        if (ac_d.var_2d26.var_166f[1] > ac_d.var_2d1e.var_16d7 && var_1aa7 == 1) {
          var_16b7 = ac_d.var_2a8e - (10 << 8);
        } else {
          var_16b7 = ac_d.var_2a8e + (10 << 8);
        }

        if ((var_16d7 >= ac_d.var_2a16 + var_177f && var_1aa7 == 0)
                || (((var_16d7 > var_176f - 7)
                && (var_16d7 < var_176f + 7)
                || (var_16cf > var_1767 - 7)
                && (var_16cf < var_1767 + 7))
                && var_1aa7 == 1)) {
          var_16af = 0;
          var_16b7 = ac_d.var_2a8e;
          sub_1b95(11);
        }
        break;
      case 15:
        var_172f = 301;

        if (var_1aa7 == 1) {
          if (!var_1a37) {
            var_1767 = var_16cf = ac_d.var_2d1e.var_166f[0] + ac_d.var_2d1e.var_166f[2] >> 1;
            var_176f = var_16d7 = ac_d.var_2d1e.var_166f[1] + ac_d.var_2d1e.var_166f[3] >> 1;
            var_1a37 = true;
          } else {
            var_176f -= ac_d.var_2a8e;
            var_16b7 = ac_d.var_2a8e;
          }
        } else if (sub_23ae() || var_1aa7 == 0) {
          var_16d7 = ac_d.var_2a16 + var_177f;
        }

        if (!sub_1d74()) {
          break;
        }

        if (ac_d.var_2d26 != null && (ac_d.var_2d26.var_166f[1] - var_16d7) != 0) {
          if (var_1aa7 == 0) {
            var_16af = (10 << 8) * (ac_d.var_2d26.var_166f[2] - var_16cf) / (ac_d.var_2d26.var_166f[1] - var_16d7);
          } else {
            var_16af = (10 << 8) * (ac_d.var_2d26.var_166f[2] - var_1767) / (ac_d.var_2d26.var_166f[1] - var_16d7);
          }
        }

        if (var_1aa7 == 1) {
          var_16af = ac_d.var_2d26.var_166f[2] < ac_d.var_2d1e.var_16cf ? Math.abs(var_16af) : -Math.abs(var_16af);
        }

        var_16cf = ac_d.var_2d26.var_166f[2];
        var_16d7 = ac_d.var_2d26.var_166f[1];

        if (var_1aa7 == 1) {
          ac_d.var_2d26.sub_1b95(5);
        } else {
          ac_d.var_2d26.sub_1b95(2);
        }

        sub_1b95(14);
        break;
      case 16:
        if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
          ac_d.var_2d1e.sub_6433(38, 0, 0, this);
        }
        if (!sub_23ae()) {
          ac_d.sub_9a0a(this);
        }
        break;
      default:
        break;
    }
  }

  private void sub_1e6ca() {
    int swp;

    // Pendulum motion of the chain
    if (this.var_1a67 != 0 || this.var_1a6f != 0) {
      swp = this.var_1a67;

      this.var_1a6f += this.var_1a67 << 1;
      this.var_1a67 -= ac_d.sub_a98f(this.var_1a6f >> 8) << 1;

      if (this.var_1737 == 1 && this.var_1a4f == ac_d.var_2d1e
              && this.var_171f == 1 && (swp * this.var_1a67) < 0) {
        this.var_170f = this.var_1a6f < 0;
        ac_d.var_2d1e.release();
      }

      swp = this.var_16df;

      this.var_16df = this.var_1a6f > 0 ? 1 : -1;

      if (swp != this.var_16df) {
        this.var_1a67 -= this.var_1a67 >> 3;
      }
    }

    if (this.var_1737 == 1) {
      if (this.var_1a4f == ac_d.var_2d1e) {
        ac_d.var_2d1e.handleInput();
      }

      if (this.var_1737 == 1) {
        attachTo(this.var_1a4f);

        if (this.var_171f == 2) {
          if (ac_d.var_2d1e.var_1697 == null) {
            ac_d.var_2d1e.sub_6fb7(14, 13, 11, 302);
          }

          ac_d.var_2d1e.var_1697.var_16d7 = (ac_d.var_2d1e.var_166f[1] + ac_d.var_2d1e.var_166f[3]) / 2;
          ac_d.var_2d1e.var_1697.var_16cf = ac_d.var_2d1e.var_16cf;
          ac_d.var_2d1e.var_1697.var_170f = false;
        }
      }
    }

    if (sub_75bf(ac_d.var_2d1e.var_164f)
            && ac_d.var_2d1e.var_1a4f != this
            && (ac_d.var_2d1e.var_1737 & 0x40) == 0
            && this.var_1737 == 0 && (swp = findLinkSlot(ac_d.var_2d1e)) >= 0) {
      sub_1fd37(0);
      ac_d.sub_d3e5();
      this.var_1a57 = swp;
      this.var_1737 = 1;
      this.var_1a4f = ac_d.var_2d1e;
      ac_d.var_2d1e.var_1a4f = this;
      ac_d.var_2d1e.var_172f = 101;

      if (ac_d.var_2d1e.var_170f) {
        this.var_1a6f -= 1 << 8;
        this.var_1a67 -= 2 << 8;
      } else {
        this.var_1a6f += 1 << 8;
        this.var_1a67 += 2 << 8;
      }

      if (this.var_171f == 1) {
        this.var_1a6f *= 4;
        this.var_1a67 *= 4;
      }

      attachTo(ac_d.var_2d1e);

      ac_d.var_2d1e.var_1737 |= 0x40;
      ac_d.var_2d1e.sub_1b95(96);
    }

    if (this.var_1a6f < -(80 << 8)) {
      this.var_1a6f = -(80 << 8);
      this.var_1a67 = 0;
    }

    if (this.var_1a6f > 80 << 8) {
      this.var_1a6f = 80 << 8;
      this.var_1a67 = 0;
    }

    if ((this.var_1a6f & ~0x7f) == 0 && (this.var_1a67 & ~0x7f) == 0) {
      this.var_1a67 = 0;
      this.var_1a6f = 0;
    }
  }

  private void attachTo(ac_b var) {
    int tl;
    int ang;
    int dx;
    int dy;

    tl = this.var_1a57 * 12 << 8;
    ang = this.var_1a6f >> 8;
    dx = tl * ac_d.sub_a98f(ang) >> 8;
    dy = tl * ac_d.sub_a940(ang) >> 8;

    var.var_1627 = this.var_1627 + dx;
    var.var_162f = this.var_162f + dy + (var.var_166f[3] - var.var_166f[1] << 8);
    var.var_16cf = var.var_1627 >> 8;
    var.var_16d7 = var.var_162f >> 8;
    var.var_16c7 = 0;
    var.var_16bf = 0;
    var.var_16b7 = 0;
    var.var_16af = 0;
  }

  private void release() {
    if (this.var_1a4f.var_171f == 1) {
      sub_1b95(26);
      this.var_16af = this.var_170f ? -(9 << 8) : 9 << 8;
      this.var_16b7 = -(10 << 8);
    } else {
      sub_1b95(51);
      this.var_16af = this.var_170f ? -(12 << 8) : 12 << 8;
      this.var_16b7 = -(15 << 8);
      if (sub_3591()) {
        this.var_16af = 0;
      }
    }

    if (this.var_1a4f.var_171f == 2) {
      ac_d.var_2d1e.sub_707f();
    }

    this.var_1a4f.var_1737 = 0;
    this.var_1a4f.var_1a4f = null;
    this.var_1737 &= ~0x40;
  }

  private void handleInput() {
    ac_b v1;

    if (this.var_1a4f.var_171f == 1) {
      return;
    }

    v1 = this.var_1a4f;

    if (ac_d.sub_d2cf(65568)) {
      sub_1b95(101);
    } else if (ac_d.sub_d36e(4112)) {
      this.var_170f = true;
    } else if (ac_d.sub_d36e(8256)) {
      this.var_170f = false;
    } else if (ac_d.sub_d2cf(2)) {
      this.var_170f = true;
      release();
    } else if (ac_d.sub_d2cf(8)) {
      this.var_170f = false;
      release();
    } else if (ac_d.sub_d2cf(8256)) {
      if (v1.var_1a6f <= 0 && v1.var_1a67 >= 0) {
        if (v1.var_1a6f <= 0 && v1.var_1a6f > -(5 << 8)) {
          v1.var_1a6f = -(5 << 8);
        } else {
          v1.var_1a6f += 2 << 8;
        }
        v1.var_1a67 += ((80 << 8) + v1.var_1a6f) / 80;
      }

      sub_1b95(!this.var_170f ? 99 : 100);
    } else if (ac_d.sub_d2cf(4112)) {
      if (v1.var_1a6f >= 0 && v1.var_1a67 <= 0) {
        if (v1.var_1a6f >= 0 && v1.var_1a6f < (5 << 8)) {
          v1.var_1a6f = 5 << 8;
        } else {
          v1.var_1a6f -= 2 << 8;
        }
        v1.var_1a67 -= ((80 << 8) - v1.var_1a6f) / 80;
      }

      sub_1b95(this.var_170f ? 99 : 100);
    } else if (ac_d.sub_d2cf(16388)) {
      if (v1.var_1a67 != 0 || v1.var_1a6f != 0) {
        v1.var_1a6f = v1.var_1a67 = 0;
      } else if (this.var_164f == 96 || this.var_164f == 98
              || (this.var_164f == 97 && this.var_1657 == 0)) {
        if (v1.var_1a57 - 2 >= 0) {
          v1.var_1a57--;
          sub_1b95(97);
        } else {
          sub_1b95(96);
        }
      } else if (this.var_164f != 97 && sub_1d74()) {
        sub_1b95(96);
      }
    } else {
      if (ac_d.sub_d2cf(33024)) {
        if (v1.var_1a67 != 0 || v1.var_1a6f != 0) {
          v1.var_1a6f = v1.var_1a67 = 0;
        } else if (v1.var_1a57 + 2 <= v1.var_1a5f - 2) {
          v1.var_1a57++;
          sub_1b95(60);
        } else {
          sub_1b95(51);
          this.var_16af = 0;
          this.var_16b7 = 10 << 8;

          if (this.var_1a4f.var_171f == 2) {
            ac_d.var_2d1e.sub_707f();
          }

          this.var_1a4f.var_1737 = 0;
          this.var_1a4f.var_1a4f = null;
          this.var_1737 &= ~0x40;
        }
      } else if (this.var_164f != 96 && (sub_1d74() || this.var_1657 == 0)) {
        sub_1b95(96);
      }
    }
  }

  // Returns the even chain slot the actor can grab, or -1 if out of reach
  private int findLinkSlot(ac_b var) {
    int maxdst;
    int tl;
    int ang;
    int dx;
    int dy;
    int slot;
    int[] bx;

    if (var.var_162f < this.var_162f) {
      return -1;
    }

    maxdst = 12 * this.var_1a5f << 8;

    if (var.var_1627 > (this.var_1627 + maxdst)) {
      return -1;
    }

    if (var.var_1627 < (this.var_1627 - maxdst)) {
      return -1;
    }

    if (var.var_162f > (this.var_162f + maxdst + (64 << 8))) {
      return -1;
    }

    bx = var.sub_1f77();

    if (this.var_170f) {
      bx[0] = (var.var_1627 >> 8) - 24;
      bx[2] = var.var_1627 >> 8;
    } else {
      bx[0] = var.var_1627 >> 8;
      bx[2] = (var.var_1627 >> 8) + 24;
    }

    tl = 12 * this.var_1a57 << 8;
    ang = this.var_1a6f >> 8;
    dx = tl * ac_d.sub_a98f(ang) >> 8;
    dy = tl * ac_d.sub_a940(ang) >> 8;

    if (dx > 0) {
      this.var_166f[0] = (this.var_1627 >> 8) - 4;
      this.var_166f[2] = (this.var_1627 + dx >> 8) + 4;
    } else {
      this.var_166f[0] = (this.var_1627 + dx >> 8) - 4;
      this.var_166f[2] = (this.var_1627 >> 8) + 4;
    }

    this.var_166f[1] = this.var_162f >> 8;
    this.var_166f[3] = (this.var_162f + dy + maxdst - tl) >> 8;

    if (!sub_2230(bx, this.var_166f)) {
      return -1;
    }

    slot = (var.var_162f - this.var_162f - (24 << 8)) / (12 << 8);

    if (slot < 0) {
      slot = 0;
    }

    if (slot > this.var_1a5f - 2) {
      slot = this.var_1a5f - 2;
    }

    if (slot < 0) {
      return -1;
    }

    slot &= 0xfffe;

    return slot;
  }

  private void sub_1f1a8(Graphics g) {
    int x;
    int y;
    int cx, cy, ltx, lty;
    int dx;
    int dy;
    int cv;
    int segs;
    int j;
    int k;
    int ang;

    x = 0;
    y = 0;

    x += (this.var_1627 >> 8) - ac_d.var_2a0e;
    y += (this.var_162f >> 8) - ac_d.var_2a16;

    ang = this.var_1a6f;

    dx = 12 * ac_d.sub_a98f(ang >> 8) << 8 >> 8;
    dy = 12 * ac_d.sub_a940(ang >> 8) << 8 >> 8;

    ang += 90 << 8;
    cv = (ang + (5760 / 2)) / 5760;

    segs = this.var_1a57;
    j = this.var_1a5f;
    ltx = x << 8;
    lty = y << 8;

    if (dx == 0) {
      segs = 1;
    }

    this.var_168f.sub_1c74(g, 9, x, y, this.var_1637, 0, 0);

    y = lty + (12 << 8);

    for (k = 1; k <= segs; k++) {
      this.var_168f.sub_1c74(g, cv, ltx >> 8, y >> 8, 0, 0, 0);
      ltx += dx;
      y += dy;
    }

    cx = ltx >> 8;
    cy = y >> 8;

    for (k = segs + 1; k <= j; k++) {
      this.var_168f.sub_1c74(g, 4, cx, cy, 0, 0, 0);
      cy += 12;
    }
  }

  private void sub_1f330() {
    if (this.var_164f == 32) {
      if (this.var_16d7 >= ac_d.var_2a16 + this.var_177f) {
        if (!var_1a47 && var_1a3f < 0) {
          var_1a3f = 0;
          var_1a1f = ac_d.var_2a76 + 15;
        }

        this.var_16d7 = ac_d.var_2a16 + this.var_177f;

        if (ac_d.var_2d1e.var_164f == 6 || sub_1d74()) {
          ac_d.sub_9a0a(this);
        }
      }
      return;
    }

    if (this.var_166f == null) {
      return;
    }

    if (sub_2230(ac_d.var_2d1e.var_166f, this.var_166f)) {
      this.var_1777 = 1;
    }

    if (this.var_1777 == 1 && !sub_2230(ac_d.var_2d1e.var_166f, this.var_166f)) {
      ac_d.sub_9a0a(this);
    }
  }

    private void sub_1f41f() {
        if ((var_1637 & 64) != 0) return;
        sub_1f77();
        boolean overlapping = false;
        switch (var_164f) {
            case 3:
            case 0: {
                overlapping = var_166f[0] < ac_d.var_2d1e.var_166f[0] && var_166f[2] > ac_d.var_2d1e.var_166f[2] && sub_2230(var_166f, ac_d.var_2d1e.var_166f);
                if (overlapping) var_17d7 = this;
                if (var_16d7 != var_1777) {
                    var_1757++;
                    if (var_1757 > var_176f && var_177f != -1) {
                        ac_b plate = ac_d.sub_9aab(var_177f);
                        if (plate != null && plate.var_171f == 27 && (plate.var_164f == 0 || plate.var_164f == 3)) {
                            plate.var_1637 &= ~32;
                        }
                        var_177f = -1;
                    }
                }
                if (var_16b7 != 0) {
                    if (var_16b7 > 0) {
                        if (var_16d7 - var_1767 <= var_16b7 >> 8) {
                            var_166f[1] = var_1767;
                            var_166f[3] = var_16d7 + 24;
                            sub_1f9e8(var_166f, true);
                        }
                        if ((var_16d7 - var_1767) / 24 > 0) var_1767 = var_16d7;
                    } else if ((var_1767 - var_16d7) / 24 > 0) {
                        var_166f[1] = var_16d7;
                        var_166f[3] = var_1767;
                        sub_1f9e8(var_166f, false);
                        var_1767 = var_16d7;
                    }
                    if (var_166f[0] > ac_d.var_2d1e.var_166f[2] || var_166f[2] < ac_d.var_2d1e.var_166f[0]) var_17d7 = null;
                    int nextY = var_16d7 + (var_16b7 >> 8);
                    int nextDist = Math.abs(nextY - var_1777);
                    int currDist = Math.abs(var_16d7 - var_1777);
                    // Moving further would overshoot the target: stop there.
                    if (nextDist > currDist) {
                        if (var_177f != -1) {
                            ac_b plate = ac_d.sub_9aab(var_177f);
                            if (plate != null && plate.var_171f == 27 && (plate.var_164f == 0 || plate.var_164f == 3)) {
                                plate.var_1637 &= ~32;
                            }
                            var_177f = -1;
                        }
                        if (var_17d7 == this) {
                            ac_d.var_2d1e.var_16c7 = 0;
                            ac_d.var_2d1e.var_16b7 = 0;
                            ac_d.var_2d1e.var_16d7 = var_16d7;
                            var_17d7 = null;
                        }
                        var_1637 |= 64;
                        var_16b7 = 0;
                        var_16d7 = var_1777;
                        sub_1f9e8(var_166f, false);
                    }
                    if (var_17d7 != this && !overlapping) {
                        if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                            switch (ac_d.var_2d1e.var_164f) {
                                case 41:
                                case 71:
                                case 69:
                                case 70:
                                    ac_d.var_2d1e.var_16b7 = var_16b7;
                                    ac_d.var_2d1e.var_16d7 = var_16d7;
                                    break;
                                case 51:
                                    break;
                                default:
                                    if (sub_75bf(ac_d.var_2d1e.var_164f)) {
                                        ac_d.var_2d1e.sub_2764(0);
                                        break;
                                    }
                            }
                        }
                    } else {
                        ac_d.var_2d1e.sub_d11c();
                        if (var_16b7 != 0) {
                            ac_d.var_2d1e.var_16b7 = var_16b7;
                            ac_d.var_2d1e.var_16d7 = var_16d7;
                        }
                    }
                } else if (var_17d7 == this && !overlapping) {
                    if (var_16b7 != 0) {
                        ac_d.var_2d1e.var_16b7 = var_16b7;
                        ac_d.var_2d1e.var_16d7 = var_16d7;
                    }
                    var_17d7 = null;
                }
                break;
            }
            case 1: {
                var_1637 |= 16;
                boolean chase = Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) < 120 && (var_170f ? ac_d.var_2d1e.var_16af <= 0 : ac_d.var_2d1e.var_16af >= 0) && ac_d.var_2d1e.var_164f != 0 && ac_d.var_2d1e.var_164f != 58;
                ac_d.var_2ace = chase ? this : ac_d.var_2d1e;
                var_16af = var_170f ? 1536 : -1536;
                if (ac_d.var_2d1e.var_16cf - var_16cf > 200) {
                    var_16af = Math.abs(ac_d.var_2d1e.var_16af) > 2560 ? ac_d.var_2d1e.var_16af : (var_170f ? 2560 : -2560);
                }
                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                    var_16af = 0;
                    ac_d.var_2ace = ac_d.var_2d1e;
                    ac_d.var_2d1e.sub_1b95(58);
                }
                break;
            }
            case 2: {
                var_1637 |= 16;
                ac_d.var_2ace = ac_d.var_2d1e;
                var_172f = 302;
                var_16cf = ac_d.var_2a0e + 150;
                var_16b7 = -256;
                if (ac_d.var_2d1e.var_16d7 - var_16d7 > 200) var_16b7 = ac_d.var_2d1e.var_16b7;
                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) ac_d.var_2d1e.sub_1b95(58);
                break;
            }
        }
    }

    // Marks the 24-pixel grid cells covered by the given bounds.
    private void sub_1f9e8(int[] coords, boolean clear) {
        int left = (coords[0] + 12) / 24;
        int right = (coords[2] - 12) / 24;
        int top = (coords[1] + 12) / 24;
        int bottom = (coords[3] - 12) / 24;
        for (int x = left; x <= right; x++) {
            for (int y = top; y <= bottom; y++) {
                if (clear) {
                    ac_d.sub_a87f(x, y, 0);
                } else if (var_171f == 3 && var_164f == 30) {
                    ac_d.sub_a87f(x, y, 2);
                } else {
                    ac_d.sub_a87f(x, y, 20);
                }
            }
        }
    }

    private void sub_1fb0e() {
        if (ac_d.var_2b3e[ac_d.var_2b4e] == 3) {
            if (ac_d.var_2d16 != 0 || var_16d7 < ac_d.var_2d1e.var_16d7) return;
        } else if (!sub_2230(var_166f, ac_d.var_2d1e.var_166f)) return;
        if (ac_d.sub_ae81(ac_d.var_2eae, 14) < ac_d.var_2b4e) {
            ac_d.sub_add1(ac_d.var_2eae, 14, ac_d.var_2b4e);
        }
        ac_d.sub_adf5(ac_d.var_2eae, 15, (short)var_1717);
        ac_d.sub_adf5(ac_d.var_2eae, 16, (short)var_16cf);
        ac_d.sub_adf5(ac_d.var_2eae, 18, (short)var_16d7);
        ac_d.sub_adf5(ac_d.var_2eae, 20, (short)(ac_d.var_2d1e.var_170f ? 1 : 0));
        ac_d.sub_adf5(ac_d.var_2eae, 22, (short)var_1a9f);
        ac_d.sub_adf5(ac_d.var_2eae, 24, (short)var_1a87);
        ac_d.sub_adf5(ac_d.var_2eae, 32, (short)ac_d.var_2b6e[0]);
        ac_d.sub_adf5(ac_d.var_2eae, 34, (short)ac_d.var_2b6e[3]);
        ac_d.sub_adf5(ac_d.var_2eae, 36, (short)(ac_d.var_2b6e[2] / 1000));
        ac_d.sub_adf5(ac_d.var_2eae, 38, (short)ac_d.var_2b6e[4]);
        ac_d.sub_adf5(ac_d.var_2eae, 26, (short)ac_d.var_2c1e);
        ac_d.sub_adf5(ac_d.var_2eae, 28, (short)ac_d.var_2c26);
        ac_d.sub_adf5(ac_d.var_2eae, 30, (short)ac_d.var_2c66);
        ac_d.sub_9a0a(this);
        for (int i = 0; i < ac_d.var_2d4e; i++) {
            if (ac_d.var_2d46[i] != null && ac_d.var_2d46[i].var_16f7 != -98) {
                ac_d.sub_9c1e(ac_d.var_2d46[i], ac_d.var_2d46[i].var_16f7);
            }
        }
        for (int i = 0; i < ac_d.var_2d3e; i++) {
            if (ac_d.var_2d96[i] == -99) {
                ac_d.var_2d8e[i * 14] = -99;
            }
        }
    }

    public static final void sub_1fd14(int mask) {
        var_1a9f |= mask;
    }

    public final boolean sub_1fd37(int action) {
        if (action != 0 && (var_1a9f & action) == 0) return false;
        var_1a87 = action;
        if (var_197f != null && var_197f.var_1697 != null && var_197f.var_1697.var_171f == 16 && (var_197f.var_1697.var_164f == 2 || var_197f.var_1697.var_164f == 8)) {
            var_197f.sub_707f();
        }
        switch (action) {
            case 1:
            case 8:
                if (var_1a8f > 0 || action == 8) {
                    if (var_164f == 46 || var_164f == 49) {
                        sub_1b95(49);
                    } else {
                        sub_1b95(108);
                    }
                    ac_d.sub_d3e5();
                    var_198f = 90;
                    var_1657 = (var_198f - 30 + 10) / 20;
                    sub_1f77();
                    sub_c644();
                    break;
                } else {
                    sub_1fd37(0);
                    if (var_197f != null && var_197f.var_1697 != null && var_197f.var_1697.var_171f == 16 && var_197f.var_1697.var_164f == 2) {
                        var_197f.sub_707f();
                    }
                    return false;
                }
            case 0:
                break;
            default:
                if (var_164f == 46 || var_164f == 49) {
                    var_1a87 = 0;
                    if (var_197f != null && var_197f.var_1697 != null && var_197f.var_1697.var_171f == 16 && var_197f.var_1697.var_164f == 2) {
                        var_197f.sub_707f();
                    }
                    return false;
                }
                break;
        }
        return true;
    }

    public static final void sub_1ff21(Graphics canvas, ac_c sprite, int animId, int x1, int y1, int x2, int y2) {
        x1 -= ac_d.var_2a0e << 8;
        x2 -= ac_d.var_2a0e << 8;
        y1 -= ac_d.var_2a16 << 8;
        y2 -= ac_d.var_2a16 << 8;
        int len = ac_d.sub_aa02(x1 - x2, y1 - y2);
        int steps = animId == 75 ? len / 1280 : len / 2560;
        if (steps == 0) {
            sprite.sub_1c74(canvas, animId, x2, y2, 0, 0, 0);
            return;
        }
        int stepX = (x2 - x1) / steps;
        int stepY = (y2 - y1) / steps;
        for (int i = 0; i < steps; i++) {
            sprite.sub_1c74(canvas, animId, x1 + i * stepX >> 8, y1 + i * stepY >> 8, 0, 0, 0);
        }
    }

    // per-frame state update
    private void sub_2004d() {
        if (var_164f == 1 || var_164f == 7 || var_164f == 12) {
            if ((var_1637 & 0x80) != 0)
                return;
            if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) == 20) {
                var_1637 |= 0x80;
            }
            if (sub_142fe(ac_d.var_2d1e) && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                ac_d.var_2d1e.sub_6433(4, 0, 0, this);
                var_1637 |= 0x80;
            }
            var_1657 = ac_d.sub_aa80(var_196f - var_195f, var_1977 - var_1967);
            int magnitude;
            if ((magnitude = ac_d.sub_aa02(var_196f - var_195f, var_1977 - var_1967)) == 0) {
                ac_d.var_2d1e.sub_1fd37(0);
                if (ac_d.var_2d1e.var_164f == 46 || ac_d.var_2d1e.var_164f == 49 || ac_d.var_2d1e.var_164f == 50 || ac_d.var_2d1e.var_164f == 48) {
                    ac_d.var_2d1e.sub_1b95(47);
                } else {
                    ac_d.var_2d1e.sub_d11c();
                }
                ac_d.var_2d36.sub_1b95(1);
                ac_d.var_2d36.var_1637 |= 0x80;
                return;
            }

            int newX = (var_196f - var_195f) * 5120 / magnitude + var_1627;
            int newY = (var_1977 - var_1967) * 5120 / magnitude + var_162f;

            if (Math.abs(newX - var_1627) + Math.abs(newY - var_162f)  // the step would pass the end point
                    > Math.abs(var_196f - var_1627) + Math.abs(var_1977 - var_162f)) {

                if (var_164f == 1 || var_164f == 12) {
                    if (var_197f != null) {
                        if (var_197f.var_171f == 11 && var_197f.var_164f != 0 && var_197f.var_164f != 43 && var_197f.var_164f != 54 && var_197f.var_164f != 55
                                && var_197f.var_164f != 30 && var_197f.var_164f != 57) {
                            var_197f.sub_1f77();
                            newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                            newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                            var_17ef = null;
                            if (ac_d.var_2d1e.var_1737 <= 1)
                                ac_d.var_2c3e = 0;
                            if (var_197f.var_164f == 33 || var_197f.var_164f == 32 || var_197f.var_164f == 34) {
                                var_197f.sub_1b95(25);
                                var_197f.sub_1b2a(null);
                            } else if (var_197f.var_164f < 38) {
                                if (var_197f.sub_142fe(ac_d.var_2d1e)) {
                                    var_197f.sub_1b95(6);
                                    var_197f.var_1747 -= var_19ef[ac_d.var_2bae];
                                } else {
                                    var_197f.var_1747 = 0;
                                }
                                if (var_197f.var_1747 <= 0) {
                                    var_197f.sub_1b95(21);
                                }
                            } else {
                                if (var_197f.sub_142fe(ac_d.var_2d1e))
                                    var_197f.sub_1b95(53);
                                else
                                    var_197f.var_1747 = 0;
                                if (var_197f.var_1747 <= 0) {
                                    var_197f.sub_1b95(21);
                                }
                            }
                        } else if ((var_197f.var_171f != 7 || (var_197f.var_164f == 23 || var_197f.var_164f == 29))
                                && (var_197f.var_171f != 33 || var_197f.var_164f == 17)
                                && (var_197f.var_171f != 32 || var_197f.var_164f == 44)
                                && (var_197f.var_171f != 17 || var_197f.var_164f == 61 || var_197f.var_164f == 65)) {
                            if (var_197f.var_171f == 4 && var_197f.var_164f == 87) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                var_197f.sub_1b95(88);
                            } else if (var_197f.var_171f == 4 && (var_197f.var_164f == 72 || var_197f.var_164f == 73)) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                if (var_197f.var_164f == 72) {
                                    ac_d.sub_daef(9);
                                    var_197f.sub_1b95(74);
                                    if (var_197f.var_169f != null)
                                        var_197f.var_169f.sub_1b95(71);
                                }
                            } else if (var_197f.var_171f == 4 && var_197f.var_164f == 23) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                var_197f.sub_1b95(24);
                                ac_b parent;
                                if ((parent = ac_d.sub_9aab(var_197f.var_177f)) != null && parent.var_171f == 3) {
                                    parent.sub_1b95(10);
                                    ac_b gp;
                                    gp = ac_d.sub_9aab(parent.var_177f);
                                    parent.var_177f = -1;
                                    if (gp != null && gp.var_171f == 4) {
                                        gp.sub_1b95(22);
                                        ac_b child;
                                        if ((child = ac_d.sub_9aab(gp.var_177f)) != null && child.var_171f == 4) {
                                            ac_d.sub_daef(9);
                                            child.sub_1b95(4);
                                        }
                                    }
                                }
                            } else if (var_197f.var_171f == 12 && var_197f.var_164f == 4) {
                                var_197f.sub_1f77();
                                ac_d.sub_9813(var_197f.var_1677, true);
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                var_197f.sub_1b95(5);
                                var_197f.var_16b7 = 2560;
                                var_197f.var_16c7 = 512;
                            } else if (var_197f.var_171f == 19 && var_197f.var_164f == 2) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                var_197f.sub_1b95(3);
                            } else if (var_197f.var_171f == 3 && var_197f.var_164f == 18) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                var_197f.sub_1b95(19);
                            } else if (var_197f.var_171f == 3 && var_197f.var_164f == 33) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                var_197f.sub_1b95(34);
                                var_197f.var_16b7 = 2560;
                                var_197f.var_16c7 = 512;
                            } else if (var_197f.var_171f == 3 && var_197f.var_164f == 30) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                if (var_164f == 12) {
                                    var_197f.sub_1f9e8(var_197f.var_166f, true);
                                    var_197f.sub_1b95(37);
                                }
                            }
                        } else {
                            var_197f.sub_1f77();
                            newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                            newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                            if (var_197f.var_171f == 7) {
                                var_197f.sub_1b95(22);
                            } else if (var_197f.var_171f == 33) {
                                var_197f.var_1747 -= var_19ef[ac_d.var_2bae];
                                if (var_197f.var_1747 < 0)
                                    var_197f.sub_1b95(17);
                                else
                                    var_197f.sub_1b95(10);
                            } else if (var_197f.var_171f == 32) {
                                var_197f.var_1747 -= var_19f7[ac_d.var_2bae];
                                if (var_197f.var_164f < 45 || var_197f.var_164f > 51)
                                    var_197f.sub_1b95(42);
                                else
                                    var_197f.sub_1b95(55);
                            } else if (var_197f.var_171f == 17)
                                var_197f.sub_1b95(60);
                        }
                        var_197f = null;
                    } else {
                        newX = var_196f;
                        newY = var_1977;
                    }
                }

                ac_d.var_2d36.sub_1b95(1);
                ac_d.var_2d36.var_1637 |= 0x80;
            }

            var_16cf = newX >> 8;
            var_16d7 = newY >> 8;
            var_16b7 = 0;
            var_16af = 0;
        } else if (var_164f == 26 && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
            if (ac_d.sub_db76(0, 0, 28, -1))
                ac_d.sub_3525(21);
            var_1a97 = var_1a7f[ac_d.var_2bae];
            ac_d.sub_daef(8);
            ac_d.var_2d1e.sub_1b95(112);
            ac_d.sub_d3e5();
            ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf = ac_d.var_2d1e.var_16b7 = 0;
            ac_d.sub_9a0a(this);
        } else if (var_164f == 25 && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
            if (ac_d.sub_db76(0, 0, 29, -1))
                ac_d.sub_3525(21);
            var_1a8f = var_1a77[ac_d.var_2bae];
            ac_d.sub_daef(8);
            ac_d.var_2d1e.sub_1b95(112);
            ac_d.sub_d3e5();
            ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf = ac_d.var_2d1e.var_16b7 = 0;
            ac_d.sub_9a0a(this);
        } else if (var_164f == 13 && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
            if (ac_d.sub_db76(0, 0, 28, -1))
                ac_d.sub_3525(21);
            sub_1fd14(4);
            var_1a97 = var_1a7f[ac_d.var_2bae];
            ac_d.var_2d1e.sub_1fd37(4);
            ac_d.sub_daef(8);
            ac_d.var_2d1e.sub_1b95(112);
            ac_d.sub_d3e5();
            ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf = ac_d.var_2d1e.var_16b7 = 0;
            ac_d.sub_9a0a(this);
        } else if (var_164f == 0 && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
            if (ac_d.sub_db76(0, 0, 29, -1))
                ac_d.sub_3525(21);
            sub_1fd14(1);
            var_1a8f = var_1a77[ac_d.var_2bae];
            ac_d.var_2d1e.sub_1fd37(1);
            ac_d.sub_daef(8);
            ac_d.var_2d1e.sub_1b95(112);
            ac_d.sub_d3e5();
            ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf = ac_d.var_2d1e.var_16b7 = 0;
            ac_d.sub_9a0a(this);
        } else if (var_164f == 11 && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
            if (ac_d.sub_db76(0, 0, 30, -1))
                ac_d.sub_3525(21);
            sub_1fd14(2);
            ac_d.var_2d1e.sub_1fd37(2);
            ac_d.sub_daef(8);
            ac_d.var_2d1e.sub_1b95(112);
            ac_d.sub_d3e5();
            ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf = ac_d.var_2d1e.var_16b7 = 0;
            ac_d.sub_9a0a(this);
        } else
            switch (var_164f) {
            case 14:
                if (sub_1d74()) {
                    sub_1f77();
                    sub_212bf();
                    sub_1b95(15);
                    return;
                }
                break;
            case 15:
                if (var_1657 == 1 && var_165f == 0)
                    ac_d.sub_daef(15);
                sub_1f77();
                sub_212bf();
                if (sub_2230(var_1677, ac_d.var_2d1e.var_166f))
                    ac_d.var_2d1e.sub_6433(4, 0, 0, this);
                if (sub_1d74())
                    ac_d.sub_9a0a(this);

                break;
            case 16:
                var_16bf = var_170f ? 85 : -85;
                var_16c7 = 512;
                if (sub_212bf()) {
                    var_16b7 = var_16af = var_16c7 = var_16bf = 0;
                    sub_1b95(15);
                }

                if (var_170f) {
                    if (var_16af > 0)
                        var_16af = 0;
                } else if (var_16af < 0)
                    var_16af = 0;

                if (var_16af != 0 && sub_13290()) {
                    if (var_170f) {
                        var_16cf = (var_16cf / 24) * 24;
                    } else {
                        var_16cf = (var_16cf / 24 + 1) * 24;
                    }
                    var_170f = !var_170f;
                    var_16af = -var_16af / 2;
                }

                if (var_16b7 >= 0 && ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) >= 12) {
                    if (var_16b7 > 2048) {
                        var_16b7 = -var_16b7 / 2;
                    } else if (ac_d.sub_aa02(var_16af, var_16b7) < 1024) {
                        var_16b7 = var_16af = var_16c7 = var_16bf = 0;
                        sub_1b95(15);
                    } else {
                        var_16b7 = 0;
                    }
                }
                break;
            case 17:
                if (sub_212bf()) {
                    ac_d.sub_9a0a(this);
                    return;
                }

                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f) && ac_d.var_2d1e.sub_142fe(this) && (var_187f || var_17d7 != null) && ac_d.sub_d2cf(0x10020))
                    ac_d.var_2d1e.sub_1b95(156);
                if (sub_2230(var_1677, ac_d.var_2d1e.var_1677)) {
                    if (ac_d.var_2d1e.var_164f == 156) {
                        if (var_16af * (var_16cf - ac_d.var_2d1e.var_16cf) <= 0) {
                            sub_7007(8, 7, 15, 201);
                            var_17e7.var_170f = ac_d.var_2d1e.var_170f;
                            var_17e7.var_1627 = ac_d.var_2d1e.var_16cf << 8;
                            var_17e7.var_162f = ac_d.var_2d1e.var_16d7 << 8;
                            var_17e7.var_16cf = ac_d.var_2d1e.var_16cf;
                            var_17e7.var_16d7 = ac_d.var_2d1e.var_16d7;
                            var_17e7.var_16af = var_17e7.var_16b7 = var_17e7.var_16bf = var_17e7.var_16c7 = 0;
                            var_17e7.sub_1f77();
                            ac_d.sub_999e(var_17e7);
                            var_16cf = (ac_d.var_2d1e.var_1677[0] + ac_d.var_2d1e.var_1677[2]) / 2;
                            var_16d7 = (ac_d.var_2d1e.var_1677[1] + ac_d.var_2d1e.var_1677[3]) / 2;
                            var_16af = ac_d.var_2d1e.var_170f ? -3840 : 3840;
                            var_16b7 = -1280;
                        }
                    } else {
                        var_16af = 0;
                        sub_1b95(18);
                    }
                } else if (sub_2230(var_1677, ac_d.var_2d1e.var_166f)) {
                    ac_d.var_2d1e.sub_6433(4, 0, 0, this);
                }
                var_16b7 = var_16b7 + 256;

                if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) >= 20) {
                    var_16b7 = var_16af = 0;
                    var_16d7 = var_16d7 / 24 * 24;
                    sub_1b95(19);
                    return;
                }
                break;
            case 18:
                var_16b7 = var_16b7 + 1280;
                var_16af = 0;
                if (sub_1d74())
                    ac_d.sub_9a0a(this);
                break;
            case 19:
                if (sub_1d74())
                    ac_d.sub_9a0a(this);
                break;
            case 20:
            case 21:
                if (var_166f == null) {
                    ac_d.sub_9a0a(this);
                }
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                    ac_d.var_2d1e.sub_6433(4, 0, 0, this);
                    ac_d.sub_9a0a(this);
                    return;
                }

                if (var_164f == 20 && ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24) == 20 && var_166f[3] > ac_d.var_2d1e.var_166f[1]) {
                    sub_1b95(23);
                    var_16b7 = var_16af = var_16c7 = var_16bf = 0;
                } else if (var_164f == 21 && !sub_23ae())
                    ac_d.sub_9a0a(this);
                break;
            case 22:
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f))
                    ac_d.var_2d1e.sub_6433(4, 0, 0, this);
                if (ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24) == 20 && var_166f[3] > ac_d.var_2d1e.var_166f[1]) {
                    sub_7007(8, 7, 4, 201);
                    var_17e7.var_170f = false;
                    var_17e7.var_1627 = var_16cf << 8;
                    var_17e7.var_162f = var_16d7 << 8;
                    var_17e7.var_16cf = var_16cf;
                    var_17e7.var_16d7 = var_16d7;
                    var_17e7.var_16af = var_17e7.var_16b7 = var_17e7.var_16bf = var_17e7.var_16c7 = 0;
                    var_17e7.sub_1f77();
                    ac_d.sub_999e(var_17e7);
                    sub_7007(8, 7, 4, 201);
                    var_17e7.var_170f = true;
                    var_17e7.var_1627 = var_16cf << 8;
                    var_17e7.var_162f = var_16d7 << 8;
                    var_17e7.var_16cf = var_16cf;
                    var_17e7.var_16d7 = var_16d7;
                    var_17e7.var_16af = var_17e7.var_16b7 = var_17e7.var_16bf = var_17e7.var_16c7 = 0;
                    var_17e7.sub_1f77();
                    ac_d.sub_999e(var_17e7);
                    ac_d.sub_9a0a(this);
                }
                break;
            case 23:
                if (sub_1d74())
                    ac_d.sub_9a0a(this);
                break;
            }
    }

  private boolean sub_212bf() {
    boolean anyHit = false;
    for (int i = 0; i < ac_d.var_2d4e; ++i) {
      ac_b other;
      if ((other = ac_d.var_2d46[i]) != null && other.var_166f != null && var_1677 != null) {
        if (!sub_2230(other.var_166f, var_1677)) continue;


        if (other.var_171f == 4) {
          anyHit = true;
          if (other.var_164f == 59) other.sub_1b95(60);
          else if (other.var_164f == 60) other.sub_1b95(61);
          else if (other.var_164f == 61) {
            other.sub_1b95(62);

            ac_b linkedActor;

            if (other.var_177f != -1 && (linkedActor = ac_d.sub_9aab(other.var_177f)) != null && linkedActor.var_171f == 37) {


              if (linkedActor.var_177f == 10) ac_d.var_2a56 = 0;
              if (linkedActor.var_177f == 11) ac_d.var_2a5e = 0;
              if (linkedActor.var_177f == 12) ac_d.var_2a66 = 0;
              if (linkedActor.var_177f == 13) ac_d.var_2a6e = 0;

              ac_d.sub_9a0a(linkedActor);
            }
          } else if (other.var_164f == 56) other.sub_1b95(57);
          else if (other.var_164f == 64 || other.var_164f == 65 || other.var_164f == 66 || other.var_164f == 67) other.sub_1b95(68);
          else if (other.var_164f == 101) other.sub_1b95(102);
          else anyHit = false;
        }


        if (other.var_171f == 19) {
          if (other.var_164f == 2) {
            other.sub_1b95(3);
            anyHit = true;
          }
        }


        if (other.var_171f == 3) {
          if (other.var_164f == 30) {
            other.sub_1f77();
            other.sub_1f9e8(other.var_166f, true);
            other.sub_1b95(31);
            anyHit = true;
          }

          if (other.var_164f == 18) {
            other.sub_1b95(19);
            anyHit = true;
          }
        }


        if (other.var_171f == 11 && other.var_164f != 0 && other.var_164f != 43 && other.var_164f != 54 && other.var_164f != 55) {
          if (other.var_164f != 30 && other.var_164f != 57) {
            if (other.var_1787 == 1) {
              other.sub_1b95(30);
              other.var_177f = 20;
            } else if (other.var_164f != 32 && other.var_164f != 33 && other.var_164f != 34 && other.var_164f != 36 && other.var_164f != 25) {
              other.sub_1b95(57);
            } else {
              other.sub_1b95(36);
              other.sub_1b2a(null);
            }

            anyHit = true;
            other.var_1747 = 0;
          }
        }


        if (other.var_171f == 7) {
          if (other.var_164f != 28 && other.var_164f != 29) {
            if (other.var_164f != 23) {
              other.sub_1b95(28);
              anyHit = true;
            }
          }
        }


        if (var_164f == 16 && (other.var_171f == 17 && other.var_164f != 61 && other.var_164f != 65 || other.var_171f == 21 && (other.var_1777 == 0 && other.var_164f != 16 || other.var_1777 == 1 && other.var_164f != 27) || other.var_171f == 33 && other.var_164f != 17 || other.var_171f == 32 && other.var_164f != 44 || other.var_171f == 23 && other.var_164f != 80)) {
          other.var_1747 -= var_19ef[ac_d.var_2bae];

          if (other.var_1747 > 0) {
            if (other.var_171f == 17) {
              other.sub_1b95(59);
            } else if (other.var_171f == 21) {
              if (other.var_1777 == 0) {
                other.sub_1b95(3);
              } else if (other.var_1787 - other.var_1747 > (var_19ef[ac_d.var_2bae] * 4)) {
                other.var_170f = !other.var_170f;
                other.sub_1b95(25);
              } else {
                if (other.var_164f != 25) other.sub_1b95(26);
              }
            } else if (other.var_171f == 33) {
              other.sub_1b95(10);
            } else if (other.var_171f == 32) {
              if (other.var_164f >= 45 && other.var_164f <= 51) other.sub_1b95(55);
              else other.sub_1b95(42);
            } else if (other.var_171f == 23) {
              other.sub_1b95(74);
            }
          } else if (other.var_171f == 17 && other.var_164f != 61) {
            other.sub_1b95(60);
          } else if (other.var_171f == 21) {
            if (other.var_1777 == 0) other.sub_1b95(16);
            else other.sub_1b95(27);
          } else if (other.var_171f == 33) {
            other.sub_1b95(17);
          } else if (other.var_171f == 32) {
            if (other.var_164f >= 45 && other.var_164f <= 51) other.sub_1b95(55);
            else other.sub_1b95(42);
          } else if (other.var_171f == 23) {
            other.sub_1b95(79);
          }


          ac_d.sub_daef(14);
          anyHit = true;
        }
      }
    }

    return anyHit;
  }

  private boolean isPickupTarget() {
    if (var_169f == null) return false;

    switch (var_169f.var_171f) {
      case 3:
        if (var_169f.var_164f == 1 || var_169f.var_164f == 18) return true;
        break;
      case 4:
        if (var_169f.var_164f == 58 || var_169f.var_164f == 68) return true;
        break;
      case 7:
        if (var_169f.var_164f == 23) return true;
        break;
      case 11:
        if (var_169f.var_164f == 0 || var_169f.var_164f == 43) return true;
        break;
      case 12:
        if (var_169f.var_164f == 5) return true;
        break;
      case 17:
        if (var_169f.var_164f == 61) return true;
        break;
      case 21:
        if (var_169f.var_164f == 28) return true;
        break;
      case 23:
        if (var_169f.var_164f == 80) return true;
        break;
      case 32:
        if (var_169f.var_164f == 44) return true;
    }

    return false;
  }

  private void sub_21b91() {
    if (var_1797 != -1 && var_169f == null) {
      sub_1b2a(ac_d.sub_9aab(var_1797));
      var_1797 = -1;
    }

    switch (var_164f) {
      case 0:
        if (var_169f == null) return;
        var_16cf = var_169f.var_16cf;
        var_16d7 = var_169f.var_16d7;

        if (!isPickupTarget()) return;
        var_1637 &= ~0x80;
        var_1637 |= 0x10;


        if (sub_1d74()) {
          var_16af = var_16cf < ac_d.var_2d1e.var_16cf ? 1280 : -1280;
          sub_1b95(1);
        }
        break;

      case 1:
        if (var_16af > 5120) var_16bf = 0;
        else var_16bf = var_16cf < ac_d.var_2d1e.var_16cf ? 1280 : -1280;

        if (var_16d7 < ac_d.var_2d1e.var_166f[1] + 3) var_16c7 = 7680;
        else if (var_16d7 > ac_d.var_2d1e.var_166f[3] - 5) var_16c7 = -7680;
        else var_16c7 = 0;

        if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
          var_16bf = 0;
          var_16c7 = 0;
          var_16af = 0;
          var_16cf = ac_d.var_2d1e.var_16cf;


          if (var_164f == 1) {
            var_17cf[1] += var_1a27[ac_d.var_2bae];

            if (var_17cf[1] > ac_d.var_2c1e) {
              var_17cf[1] = ac_d.var_2c1e;
            }
          }


          ac_d.sub_daef(10);
          sub_1b95(2);
        }
        break;

      case 2:
        var_16cf = ac_d.var_2d1e.var_16cf;
        if (sub_1d74()) {
          ac_d.sub_9a0a(this);
        }
    }
  }

  private void sub_21dd5(int unusedArg) {
    sub_7007(39, 21, 0, 300);
    ac_b.var_17e7.var_16cf = ac_d.var_2a0e + 120;
    ac_b.var_17e7.var_16d7 = ac_d.var_2a16 + 74;
    ac_b.var_17e7.var_170f = false;
    ac_b cursor = ac_b.var_17e7;
    ac_b cursorRef = ac_b.var_17e7;
    ac_b cursorRef2 = ac_b.var_17e7;
    ac_b.var_17e7.var_16b7 = 0;
    cursorRef2.var_16bf = 0;
    cursorRef.var_16c7 = 0;
    cursor.var_16af = 0;
    ac_b.var_17e7.sub_1f77();
    ac_d.sub_999e(ac_b.var_17e7);
    ac_b.var_17e7.var_1637 |= 128;
    ac_b.var_17e7.var_1637 |= 64;
  }

  private void sub_21e5f() {
    if (var_1aa7 == 2) {
      var_1637 &= ~0x80;
      var_1637 &= ~0x40;
      var_16cf = ac_d.var_2a0e + 120;
      var_16d7 = ac_d.var_2a16 + 74;
      switch (var_164f) {
        case 0:
          if (sub_1d74()) {
            ac_d.sub_9a0a(this);
            if (ac_d.var_2b4e == 2) {
              sub_1fd14(16);
              if (ac_d.sub_db76(0, 0, 79, -1)) {
                ac_d.sub_3525(21);
              }
            } else if (ac_d.var_2b4e == 8) {
              sub_1fd14(32);
              if (ac_d.sub_db76(0, 0, 80, -1)) {
                ac_d.sub_3525(21);
              }
            }

            ac_b player = ac_d.var_2d1e;
            ac_b playerRef = ac_d.var_2d1e;
            ac_b playerRef2 = ac_d.var_2d1e;
            ac_d.var_2d1e.var_16b7 = 0;
            playerRef2.var_16bf = 0;
            playerRef.var_16c7 = 0;
            player.var_16af = 0;
          }
      }
    } else {
      var_1637 |= 128;
    }

  }

  public static final void sub_21f73(int flag) {
    var_1ab7 |= flag;
  }
}
