package unnamed;

/**
 * How a request reached its handler: forwarded, included, a plain request, an async dispatch or an
 * error dispatch (the servlet dispatcher types).
 */
public enum DispatchMode {
    FORWARD,
    INCLUDE,
    REQUEST,
    ASYNC,
    ERROR
}
