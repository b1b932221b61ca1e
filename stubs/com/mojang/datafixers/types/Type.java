// Stand-in for DataFixerUpper's Type.
package com.mojang.datafixers.types;

public record Type<A>(String typeReference, String choice) {}
