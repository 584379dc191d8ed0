/*
 * Stand-in for fairy.easy's HttpModel HttpFactory (guxiaonian/HttpInfo, not served): picks the checks a diagnosis
 * runs and hands them to the helper.
 */
package fairy.easy.httpmodel.resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fairy.easy.httpmodel.HttpModelHelper;

public class HttpFactory {
    private final HttpModelHelper helper;
    private final List<HttpType> types = new ArrayList<>();

    public HttpFactory(HttpModelHelper helper) {
        this.helper = helper;
    }

    /** Runs every check. */
    public void addAll() {
        types.clear();
        types.addAll(Arrays.asList(HttpType.values()));
    }

    public HttpModelHelper build() {
        helper.setTypes(types);
        return helper;
    }
}
