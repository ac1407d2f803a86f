/*
 * Plain holder of six integer fields, with no behaviour.
 */
package unnamed;

public final class Class_bc {
   int var_6e;
   int var_76;
   int var_7e;
   int var_86;
   int var_8e;
   int var_96;
}
