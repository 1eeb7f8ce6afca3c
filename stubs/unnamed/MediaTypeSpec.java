// Stand-in for OkHttp's MediaType as the obfuscated copies name it: a content type such as
// "application/json; charset=utf-8".
package unnamed;

public final class MediaTypeSpec {
    public final String value;

    public MediaTypeSpec(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
