package request;

/** The parameters of a request, by which a value is looked up. */
public final class RequestParams {
}
