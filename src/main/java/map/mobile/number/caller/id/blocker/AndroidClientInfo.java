/*
 * Holds a fixed snapshot of an Android client: SDK level, device and build identifiers, locale
 * settings and application build, all set once by the constructor and never reassigned. Value
 * semantics come from equals and hashCode, which both walk the same twelve fields in declaration
 * order and treat a null field as equal only to null. toString lists the fields in that same order
 * inside braces, so two equal instances print the same text.
 */
package map.mobile.number.caller.id.blocker;

public final class AndroidClientInfo extends ClientInfo {

    /**
     * All twelve fields are public and final. Any may be null, and equals, hashCode and toString
     * each handle null explicitly.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String variant;
    public final String applicationBuild;

    public AndroidClientInfo(
            Integer sdkVersion,
            String model,
            String hardware,
            String device,
            String product,
            String osBuild,
            String manufacturer,
            String fingerprint,
            String locale,
            String country,
            String variant,
            String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.variant = variant;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Compares field by field through a chain of nested ifs. Only when every one of the twelve
     * pairs matches does control reach the inner return of true. The first mismatch falls out of
     * the chain to the shared false path at the end.
     */
    public boolean equals(Object o) {
        boolean result = true;
        // Identity shortcut: an instance always equals itself without comparing any field.
        if (o == this) {
            return true;
        }
        // Anything that is not a ClientInfo, including null, is unequal before any field is read.
        if (!(o instanceof ClientInfo)) {
            return false;
        }
        ClientInfo clientInfo = (ClientInfo) o;
        Integer sdkVersion = this.sdkVersion;
        // Each test uses the same null-safe pattern. A null field matches only a null field,
        // otherwise String or Integer equals decides, so "Pixel" matches "Pixel" but not null or
        // "pixel".
        if (sdkVersion == null ? ((AndroidClientInfo) clientInfo).sdkVersion == null : sdkVersion.equals(
                ((AndroidClientInfo) clientInfo).sdkVersion)) {
            String model = this.model;
            if (model == null ? ((AndroidClientInfo) clientInfo).model == null : model.equals(
                    ((AndroidClientInfo) clientInfo).model)) {
                String hardware = this.hardware;
                if (hardware == null ? ((AndroidClientInfo) clientInfo).hardware == null
                        : hardware.equals(((AndroidClientInfo) clientInfo).hardware)) {
                    String device = this.device;
                    if (device == null ? ((AndroidClientInfo) clientInfo).device == null
                            : device.equals(((AndroidClientInfo) clientInfo).device)) {
                        String product = this.product;
                        if (product == null ? ((AndroidClientInfo) clientInfo).product == null
                                : product.equals(((AndroidClientInfo) clientInfo).product)) {
                            String osBuild = this.osBuild;
                            if (osBuild == null ? ((AndroidClientInfo) clientInfo).osBuild == null
                                    : osBuild.equals(((AndroidClientInfo) clientInfo).osBuild)) {
                                String manufacturer = this.manufacturer;
                                if (manufacturer == null ? ((AndroidClientInfo) clientInfo).manufacturer == null
                                        : manufacturer.equals(((AndroidClientInfo) clientInfo).manufacturer)) {
                                    String fingerprint = this.fingerprint;
                                    if (fingerprint == null ? ((AndroidClientInfo) clientInfo).fingerprint == null
                                            : fingerprint.equals(((AndroidClientInfo) clientInfo).fingerprint)) {
                                        String locale = this.locale;
                                        if (locale == null ? ((AndroidClientInfo) clientInfo).locale == null
                                                : locale.equals(
                                                        ((AndroidClientInfo) clientInfo).locale)) {
                                            String country = this.country;
                                            if (country == null ? ((AndroidClientInfo) clientInfo).country == null
                                                    : country.equals(
                                                            ((AndroidClientInfo) clientInfo).country)) {
                                                String variant = this.variant;
                                                if (variant == null
                                                        ? ((AndroidClientInfo) clientInfo).variant == null
                                                        : variant.equals(
                                                                ((AndroidClientInfo) clientInfo).variant)) {
                                                    String applicationBuild = this.applicationBuild;
                                                    if (applicationBuild == null
                                                            ? ((AndroidClientInfo) clientInfo).applicationBuild
                                                            == null
                                                            : applicationBuild.equals(
                                                                    ((AndroidClientInfo) clientInfo).applicationBuild)) {
                                                        // Reached only after applicationBuild, the last
                                                        // field, has matched. result is still its initial
                                                        // true here.
                                                        return result;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single exit for every mismatch at any depth of the chain above.
        result = false;
        return result;
    }

    /**
     * Folds the fields in the same order as equals, which keeps equal instances hashing alike.
     * Each step multiplies the running value by 1000003, letting int overflow wrap, and XORs in
     * the next field's hash, with 0 for null. Because of the multiplications, swapping the values
     * of two fields normally changes the result.
     */
    public int hashCode() {
        int lastHash = 0;
        Integer sdkVersion = this.sdkVersion;
        // Seeds the chain by XORing 1000003 with the sdkVersion hash, multiplying, then XORing in
        // model.
        int hash1 = ((1000003 ^ (sdkVersion == null ? 0 : sdkVersion.hashCode())) * 1000003)
                ^ (this.model == null ? 0 : this.model.hashCode());
        int hash2 = (hash1
                        * 1000003)
                ^ (this.hardware == null ? 0 : this.hardware.hashCode());
        int hash3 = (hash2 * 1000003)
                ^ (this.device == null ? 0 : this.device.hashCode());
        int hash4 = (hash3
                        * 1000003)
                ^ (this.product == null ? 0 : this.product.hashCode());
        int hash5 = (hash4
                        * 1000003)
                ^ (this.osBuild == null ? 0 : this.osBuild.hashCode());
        int hash6 = (hash5
                        * 1000003)
                ^ (this.manufacturer == null ? 0 : this.manufacturer.hashCode());
        int hash7 = (hash6
                        * 1000003)
                ^ (this.fingerprint == null ? 0 : this.fingerprint.hashCode());
        int hash8 = (hash7
                        * 1000003)
                ^ (this.locale == null ? 0 : this.locale.hashCode());
        int hash9 = (hash8
                        * 1000003)
                ^ (this.country == null ? 0 : this.country.hashCode());
        int hash10 = (hash9
                        * 1000003)
                ^ (this.variant == null ? 0 : this.variant.hashCode());
        // applicationBuild is folded in separately through lastHash, which stays 0 when the field
        // is null, matching the null-means-0 rule of the earlier steps.
        if (this.applicationBuild != null) {
            lastHash = this.applicationBuild.hashCode();
        }
        return (hash10 * 1000003) ^ lastHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append("");
        sb.append(this.variant);
        sb.append(", applicationBuild=");
        // The builder, applicationBuild and the closing brace go to PriceFormatter.appendAndBuild,
        // and its returned string is the result.
        return PriceFormatter.appendAndBuild(sb, this.applicationBuild, "}");
    }
}
