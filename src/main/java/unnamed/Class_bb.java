/*
 * Creates pairs of Class_bv objects for a Class_x according to a configured pattern. sub_d94 loads
 * a Class_bn config, chooses the first Class_k record (fixed, or through the selector) and resets
 * the counters. sub_539 decides whether a pair may start now, and sub_79f picks an entry of var_7f
 * and initializes the pair. sub_e3e advances the selector and can switch to another Class_k
 * record. The scratch vectors bufferA to bufferC are reused by every call to sub_539.
 */
package unnamed;

public final class Class_bb {
   private Class_aa state;
   /**
    * Number of pairs created since sub_d94; sub_539 tests it against 17 or config.var_87.
    */
   private int ticks;
   /**
    * Set to config.var_8f (25000 without a config) on each created pair and to 0 by sub_d94;
    * sub_539 allows a pair once it is 0 or below.
    */
   int timer;
   /**
    * Length of config.var_7f; it bounds the weighted picks and the entry numbers.
    */
   private int count;
   Class_bn config;
   private Class_h selector;
   /**
    * Copied from config.var_77: 3 disables creation, and 1 and 2 choose their own checks in
    * sub_539.
    */
   int mode;
   private Class_ap bufferA;
   private Class_ap bufferB;
   private Class_ap bufferC;

   public Class_bb() {
      this.bufferA = new Class_ap();
      this.bufferB = new Class_ap();
      this.bufferC = new Class_ap();
      this.ticks = 0;
      this.count = 0;
      this.config = null;
      this.selector = new Class_h();
      this.state = new Class_aa();
   }

   /**
    * Falls back to 153 when no config is loaded.
    */
   public final int sub_4fb() {
      if (this.config != null) {
         return this.config.var_97;
      } else {
         return 153;
      }
   }

   /**
    * Mode 3 always refuses. Every other mode allows a pair at once when var1.var_224 is an empty
    * ring. They refuse when the Class_bv on the head's var_62 side has var_176 of -1.
    */
   final boolean sub_539(Class_x var1) {
      int var2;
      Class_bv var3;
      switch(this.mode) {
      case 3:
         return false;
      case 1:
         if (Class_be.sub_191(var1.var_224)) {
            return true;
         }

         var3 = Class_be.sub_2f9(var1.var_224);
         if (-1 == var3.var_176) {
            return false;
         } else if (this.timer <= 0) {
            return true;
         } else if (this.config != null && this.ticks % this.config.var_87 == 0) {
            return false;
         } else {
            Class_ce.sub_1665(this.bufferA, var1);
            Class_br.sub_257(var3, this.bufferB);
            Class_bl.sub_5b1(this.bufferC, this.bufferB, this.bufferA);
            // The vector from bufferB and bufferA is reduced to one value, multiplied by 32 and
            // compared with twice var_21e. For example, var_21e of 10 gives a limit of 20, so a
            // reduced value of 1 (32) allows.
            var2 = Class_j.sub_608(Class_bl.sub_61b(this.bufferC)) << 5;
            if (var2 > var3.var_21e << 1) {
               return true;
            }

            return false;
         }
      case 2:
         if (Class_be.sub_191(var1.var_224)) {
            return true;
         }

         var3 = Class_be.sub_2f9(var1.var_224);
         if (-1 != var3.var_176) {
            Class_ce.sub_1665(this.bufferA, var1);
            Class_br.sub_257(var3, this.bufferB);
            // Mode 2 skips the timer and count checks and passes the two vectors to sub_5b1 in the
            // opposite order.
            Class_bl.sub_5b1(this.bufferC, this.bufferA, this.bufferB);
            var2 = Class_j.sub_608(Class_bl.sub_61b(this.bufferC)) << 5;
            if (var2 > var3.var_21e << 1) {
               return true;
            }

            return false;
         }
         break;
      default:
         if (Class_be.sub_191(var1.var_224)) {
            return true;
         }

         var3 = Class_be.sub_2f9(var1.var_224);
         if (-1 != var3.var_176) {
            // Default mode: the first 17 pairs are allowed without checks. After that an expired
            // timer allows, every 17th count refuses, and the distance check decides the rest; for
            // example, ticks of 34 with time left refuses.
            if (this.ticks < 17) {
               return true;
            }

            if (this.timer <= 0) {
               return true;
            }

            if (this.ticks % 17 == 0) {
               return false;
            }

            Class_ce.sub_1665(this.bufferA, var1);
            Class_br.sub_257(var3, this.bufferB);
            Class_bl.sub_5b1(this.bufferC, this.bufferB, this.bufferA);
            var2 = Class_j.sub_608(Class_bl.sub_61b(this.bufferC)) << 5;
            if (var2 > var3.var_21e << 1) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Picks an entry of config.var_7f using the current Class_k pattern and advances the pattern.
    * It then takes two free ids from Class_bh and initializes both objects with that entry, the
    * first with 16 and the second with var2. config is dereferenced, so sub_d94 must have run.
    */
   final void sub_79f(Class_x var1, int var2) {
      if (this.mode != 3) {
         Class_aa var3 = this.state;
         int var4 = this.count;
         int var5 = -1;
         switch(var3.var_10f.var_6a) {
         // Pattern 170: the values of var_8a are taken in order, each a 1-based entry number.
         case 170:
            ++var3.var_127;
            var5 = var3.var_10f.var_8a[var3.var_11f];
            break;
         case 171:
            var5 = 0;
            // Pattern 171: a roll in 1 to 99 walks the running total of the var_8a weights over
            // the first count entries and picks the first index whose total exceeds the roll.
            int var7 = Class_ax.sub_1d7(1, 100);
            int var8 = 0;
            int var9 = 0;
            boolean var10 = false;

            while(var8 < var4 && var8 < var3.var_10f.var_8a.length) {
               var9 += var3.var_10f.var_8a[var8];
               if (var7 < var9) {
                  var5 = var8;
                  var10 = true;
                  break;
               }

               ++var8;
            }

            // spread the remaining percentage evenly over the entries without a weight
            if (!var10 && var8 < var4) {
               // For example, with count 4, weights 30 and 50, var_137 of 80 and a roll of 90, the
               // totals are 30, 80, 90 and 100, so index 3 is picked, which is entry 4 after the
               // increment. If no index is hit, var5 stays 0 and entry 1 is used.
               int var11 = (100 - var3.var_137) / (var4 - var8);

               while(var8 < var4) {
                  var9 += var11;
                  if (var7 < var9) {
                     var5 = var8;
                     break;
                  }

                  ++var8;
               }
            }

            ++var3.var_127;
            ++var5;
            break;
         case 172:
            // Pattern 172 makes the same weighted roll but maps the index through state.var_117
            // instead of adding one.
            int var12 = 0;
            int var13 = Class_ax.sub_1d7(1, 100);
            int var14 = 0;
            int var15 = 0;
            boolean var16 = false;

            while(var14 < var4 && var14 < var3.var_10f.var_8a.length) {
               var15 += var3.var_10f.var_8a[var14];
               if (var13 < var15) {
                  var12 = var14;
                  var16 = true;
                  break;
               }

               ++var14;
            }

            if (!var16 && var14 < var4) {
               int var17 = (100 - var3.var_137) / (var4 - var14);

               while(var14 < var4) {
                  var15 += var17;
                  if (var13 < var15) {
                     var12 = var14;
                     break;
                  }

                  ++var14;
               }
            }

            ++var3.var_127;
            var5 = var3.var_117[var12];
         }

         // var5 is 1-based here, so it must lie between 1 and count.
         byte var18 = this.config.var_7f[var5 - 1];
         // Advances the pattern: 170 wraps var_11f at var_82, while 171 and 172 start a new round
         // after var_7a picks (172 also calls state.sub_266). Each wrap adds one to var_12f, which
         // sub_e3e reads.
         switch(var3.var_10f.var_6a) {
         case 170:
            ++var3.var_11f;
            if (var3.var_11f >= var3.var_10f.var_82) {
               var3.var_11f = 0;
               var3.var_127 = 0;
               ++var3.var_12f;
            }
            break;
         case 171:
            if (var3.var_127 >= var3.var_10f.var_7a) {
               var3.var_127 = 0;
               ++var3.var_12f;
            }
            break;
         case 172:
            if (var3.var_127 >= var3.var_10f.var_7a) {
               var3.sub_266(var3.var_13f);
               var3.var_127 = 0;
               ++var3.var_12f;
            }
         }

         int var19;
         // The pick and the pattern advance above take effect even when no pair is created below.
         if ((var19 = Class_bh.sub_224d()) != -1) {
            int var20;
            if ((var20 = Class_bh.sub_224d()) != -1) {
               // Two distinct ids are needed. The var_20e of the Class_bv on the head's var_62
               // side (0 on an empty ring) is copied to the second object.
               if (var19 != var20) {
                  int var6 = 0;
                  Class_b var21 = var1.var_224;
                  Class_b var22;
                  if ((var22 = var21.var_62) != var21) {
                     var6 = var22.var_72.var_20e;
                  }

                  Class_bv var23;
                  Class_ca.sub_3cc0(var23 = Class_bh.sub_182f(var19), var1, var18, 16);
                  Class_ce.sub_8bb(var23, var1);
                  Class_bv var24;
                  Class_ca.sub_3cc0(var24 = Class_bh.sub_182f(var20), var1, var18, var2);
                  Class_ce.sub_8bb(var24, var1);
                  var24.var_20e = var6;
                  // ticks and the timer change only when a pair is actually created.
                  ++this.ticks;
                  if (this.config != null) {
                     this.timer = this.config.var_8f;
                  } else {
                     this.timer = 25000;
                  }
               } else {
                  // With the same id twice, or only one id, that object is released again by
                  // clearing var_226 and calling Class_bh.sub_235b.
                  Class_bv var25 = Class_bh.sub_182f(var19);
                  var25.var_226 = false;
                  Class_bh.sub_235b(var25);
               }
            } else {
               Class_bv var26 = Class_bh.sub_182f(var19);
               var26.var_226 = false;
               Class_bh.sub_235b(var26);
            }
         }

      }
   }

   /**
    * Zeroes ticks and the timer, so the next sub_539 allows a pair at once in mode 1 and the
    * default mode. The first record is kRecords[var_9f], unless var_a7 is positive; then the
    * selector starts from var_af and chooses it, and otherwise -1 leaves the selector unused.
    */
   public final void sub_d94(Class_bn var1) {
      this.config = var1;
      this.mode = this.config.var_77;
      this.ticks = 0;
      this.timer = 0;
      this.count = this.config.var_7f.length;
      Class_k var2 = Class_bh.kRecords[this.config.var_9f];
      if (this.config.var_a7 > 0) {
         this.selector.sub_127(this.config.var_af);
         var2 = Class_bh.kRecords[this.selector.sub_14c()];
      } else {
         this.selector.sub_127(-1);
      }

      this.state.sub_186(var2, this.count);
   }

   /**
    * Works only when var_a7 is positive. It advances the selector by ctx.var_68 and, when its
    * switch condition holds, restarts state on the record the selector names. Kind 1 compares
    * sub_198 with Class_ae.sub_8f1 and kind 2 with the selector's var_e3. Kind 3 waits until
    * var_12f reaches the record's var_72, which -1 disables; other kinds never switch.
    */
   final void sub_e3e(Class_ba var1) {
      if (this.config != null && this.config.var_a7 > 0) {
         this.selector.sub_1be(var1.var_68);
         boolean var2 = false;
         switch(this.selector.sub_172()) {
         case 1:
            int var4 = Class_ae.sub_8f1();
            var2 = this.selector.sub_198() < var4;
            break;
         case 2:
            var4 = this.selector.var_e3;
            var2 = this.selector.sub_198() < var4;
            break;
         case 3:
            var2 = this.state.var_12f >= this.state.var_10f.var_72 & this.state.var_10f.var_72 != -1;
         }

         if (var2) {
            Class_k var5 = Class_bh.kRecords[this.selector.sub_1e3()];
            this.state.sub_186(var5, this.count);
         }
      }

   }
}
