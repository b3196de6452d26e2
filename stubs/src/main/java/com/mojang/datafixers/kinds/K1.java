// Stand-in for Mojang DataFixerUpper's K1 (see README): marker of a type constructor.
package com.mojang.datafixers.kinds;

public interface K1 {}
