/*
 * Node holding two Class_ad links and a Class_aw value.
 */
package unnamed;

final class Class_ad {

    Class_ad var_68;
    Class_ad var_70;
    Class_aw var_78;

}
