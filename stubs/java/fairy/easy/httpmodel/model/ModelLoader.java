/*
 * Stand-in for fairy.easy's HttpModel ModelLoader (guxiaonian/HttpInfo, not served): how the HTTP check requests
 * the address it diagnoses.
 */
package fairy.easy.httpmodel.model;

import java.io.IOException;

public interface ModelLoader {

    /** Requests the address and returns the HTTP status code of the answer. */
    int load(String address) throws IOException;
}
