/*
 * sub_13b unlinks var_e9 from its ring, clears var_e1.var_ae, then passes the object to
 * Class_bh.sub_2382.
 */
package unnamed;

final class Class_aw {
   public Class_p var_d9;
   public Class_al var_e1 = new Class_al();
   public Class_ad var_e9;
   public int var_f1;

   public final void sub_13b() {
      Class_be.sub_3e5(this.var_e9);
      this.var_e1.var_ae = false;
      Class_bh.sub_2382(this);
   }
}
