/*
 * Update context; var_68 is what each call subtracts from countdowns.
 */
package unnamed;

final class Class_ba {
   int var_68;
   int var_70;
   int var_78;
   Class_x var_80;
}
