package unnamed;

public final class ac_b {
  public int var_1637;
  public int var_164f = -1;
  public int[] var_166f;
  public int[] var_1677;
  public ac_b var_1697;
  public ac_b var_169f;
  public int var_16af;
  public int var_16b7;
  public int var_16bf;
  public int var_16c7;
  public int var_16cf;
  public int var_16d7;
  public int var_16ff = 10;
  public boolean var_170f;
  public int var_171f;
  public int var_1737;
  public int var_173f;
  public int var_1747;
  public int var_1757;
  public int var_1767;
  public int var_176f;
  public int var_1777;
  public int var_177f;
  public int var_1787;
  public static boolean var_17bf = false;
  public static ac_b var_17ef;
  private int var_18bf = 0;
  public static final int[] var_19ef = { 50, 40, 30 };
  private static int var_1aa7 = 0;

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
}
