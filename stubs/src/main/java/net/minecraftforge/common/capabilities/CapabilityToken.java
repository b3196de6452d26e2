// Stand-in for Forge's CapabilityToken (see README): an anonymous subclass carries the capability type.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

public class CapabilityToken<T> {
    public CapabilityToken() {}
    public String getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName();
    }
}
