// Stand-in for the address resolver group a Netty Bootstrap uses unless told otherwise: Netty's
// DefaultAddressResolverGroup.
package unnamed;

import io.netty.resolver.AddressResolverGroup;
import io.netty.resolver.DefaultAddressResolverGroup;

public final class ResolverGroup {
    public static final AddressResolverGroup<?> DEFAULT = DefaultAddressResolverGroup.INSTANCE;

    private ResolverGroup() {}
}
