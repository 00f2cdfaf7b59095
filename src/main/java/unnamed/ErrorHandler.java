/*
 * Handles thrown exceptions and API responses; each method returns a boolean.
 */
package unnamed;

public interface ErrorHandler {

    boolean handleError(Exception inException);

    boolean handleResponse(ApiResponse inResponse);
}
