package unnamed;

final class Entity {
   public Class_p sprite;
   public Class_al status = new Class_al();
   public Class_ad group;
   public int index;

   public final void dispose() {
      Class_be.sub_3e5(this.group);
      this.status.var_ae = false;
      Class_bh.sub_2382(this);
   }
}
