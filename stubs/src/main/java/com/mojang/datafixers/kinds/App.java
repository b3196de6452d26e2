// Stand-in for Mojang DataFixerUpper's App (see README): a value of F applied to A.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {}
