package unnamed;

public final class ac_b {
  public int var_1637;
  public int var_164f = -1;
  public int var_1657;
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
  public boolean var_170f;
  public int var_1737;
  public int var_1747;
  public int var_1757;
  public int var_177f;
  public static ac_b var_17d7;
  public static ac_b var_17e7;
  private static int var_184f;
  private static int var_1857;
  public static final int[] var_19df = {150, 200, 250};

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
}
