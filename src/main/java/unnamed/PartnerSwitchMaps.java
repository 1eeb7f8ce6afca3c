/*
 * Lookup tables that map PartnerType and PartnerGroup constants to small case numbers for switch
 * statements. Each array is indexed by a constant's ordinal and holds a number from 1 upward for a
 * listed constant and 0 for any other, so an unlisted constant falls to a switch's default branch.
 */
package unnamed;

import org.galtalin.domain.resolver.api.domain.model.PartnerType;
import org.galtalin.domain.resolver.impl.PartnerGroup;

public abstract class PartnerSwitchMaps {
    public static final int[] partnerTypeCases;
    public static final int[] partnerGroupCases;

    static {
        // The array is sized from values() so that every ordinal has a slot.
        int[] partnerTypes = new int[PartnerType.values().length];
        try {
            partnerTypes[PartnerType.ONJABET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            partnerTypes[PartnerType.ONE_X_CASINO_38.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            partnerTypes[PartnerType.APP_300.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            partnerTypes[PartnerType.B2B_PLATFORM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        partnerTypeCases = partnerTypes;
        // For example, DEFAULT's slot receives 8 whatever its ordinal is, and a group not named
        // below keeps 0.
        int[] partnerGroups = new int[PartnerGroup.allValues().length];
        try {
            partnerGroups[PartnerGroup.PARTNER_LOW_THEN_10K.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            partnerGroups[PartnerGroup.PARTNER_MORE_THEN_10K.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            partnerGroups[PartnerGroup.LOW_THEN_1K.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            partnerGroups[PartnerGroup.MORE_THEN_1K.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            partnerGroups[PartnerGroup.URAL_PLUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            partnerGroups[PartnerGroup.URAL_MINUS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            partnerGroups[PartnerGroup.VIP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            partnerGroups[PartnerGroup.DEFAULT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        partnerGroupCases = partnerGroups;
    }
}
