package it.welletor.dima.polisocial.e.secondhand;

import com.google.api.client.util.Preconditions;

/**
 * Service definition for the secondhandbookendpoint API (v1).
 */
public class SecondHandBookApi extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  // Checks the google-api-client version this library was generated for.
  static {
    // The condition requires the first field to equal 1 and the second to be at least 15, matching
    // the 1.15 floor in the message. For example, 1 and 14 fails, 1 and 22 passes, and 2 and 0
    // fails.
    Preconditions.checkState(com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.22.0 of the secondhandbookendpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://social-app.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "secondhandbookendpoint/v1/";

  /**
   * @param builder builder
   */
  SecondHandBookApi(Builder builder) {
    super(builder);
  }

  /**
   * Each factory method in this class passes its request through here before returning it, so
   * logic added to this override reaches every request.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Creates a request for the book information of the given isbn.
   *
   * @param isbn the isbn of the book to retrieve
   * @param token the session token associated with your session
   * @return the request
   */
  public GetBookInfoFromIsbn getBookInfoFromIsbn(String isbn, String token) throws java.io.IOException {
    GetBookInfoFromIsbn result = new GetBookInfoFromIsbn(isbn, token);
    // The request goes through initialize(...) before it is returned, as in every other factory method of
    // this client.
    initialize(result);
    return result;
  }

  /**
   * This is an inner, non-static class: its constructor passes SecondHandBookApi.this, so it can
   * only be created from an existing client.
   */
  public class GetBookInfoFromIsbn extends AbstractSecondHandBookRequest<it.welletor.dima.polisocial.e.secondhand.model.Book> {

    /**
     * The path has no placeholders, so isbn and token do not appear in the path itself.
     */
    private static final String REST_PATH = "getBookInfoFromISBN";

    /**
     * the isbn of the book to retrieve
     */
    @com.google.api.client.util.Key
    private String isbn;
    /**
     * the session token associated with your session
     */
    @com.google.api.client.util.Key
    private String token;

    /**
     * Creates a GET request for "getBookInfoFromISBN".
     *
     * @param isbn the isbn of the book to retrieve
     * @param token the session token associated with your session
     */
    protected GetBookInfoFromIsbn(String isbn, String token) {
      super(SecondHandBookApi.this, "GET", REST_PATH, null, it.welletor.dima.polisocial.e.secondhand.model.Book.class);
      this.isbn = Preconditions.checkNotNull(isbn, "Required parameter isbn must be specified.");
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    /**
     * The set override routes to withParameter, so every inherited path
     * returns this concrete type.
     */

    @Override
    public AbstractSecondHandBookRequest set(String parameterName, Object value) {
      return withParameter(parameterName, value);
    }

    /**
     * Calls super.set, not set, because set is overridden to call this
     * method. The cast holds only while the inherited method returns this object.
     */
    public GetBookInfoFromIsbn withParameter(String parameterName, Object value) {
      return (GetBookInfoFromIsbn) super.set(parameterName, value);
    }

  }

  /**
   * The argument order is token and then id, the reverse of RentalApi.getRentalById.
   */
  public GetSecondHandBook getSecondHandBook(String token, Long id) throws java.io.IOException {
    GetSecondHandBook result = new GetSecondHandBook(token, id);
    initialize(result);
    return result;
  }

  public class GetSecondHandBook extends AbstractSecondHandBookRequest<it.welletor.dima.polisocial.e.secondhand.model.Book> {

    /**
     * Both placeholders, {token} and {id}, share their names with the fields below. Keep them
     * identical when renaming either.
     */
    private static final String REST_PATH = "secondhandbook/{token}/{id}";

    @com.google.api.client.util.Key
    private String token;
    @com.google.api.client.util.Key
    private Long id;

    /**
     * Creates a GET request for the book with the given id.
     */
    protected GetSecondHandBook(String token, Long id) {
      // A GET carries no body, so content is null. The token is checked before the id.
      super(SecondHandBookApi.this, "GET", REST_PATH, null, it.welletor.dima.polisocial.e.secondhand.model.Book.class);
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
      this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
    }

    @Override
    public AbstractSecondHandBookRequest set(String parameterName, Object value) {
      return withParameter(parameterName, value);
    }

    public GetSecondHandBook withParameter(String parameterName, Object value) {
      return (GetSecondHandBook) super.set(parameterName, value);
    }

  }

  /**
   * Sends the given book as the request body under the caller's token.
   */
  public AddSecondHandBook addSecondHandBook(String token, it.welletor.dima.polisocial.e.secondhand.model.Book content) throws java.io.IOException {
    AddSecondHandBook result = new AddSecondHandBook(token,content);
    initialize(result);
    return result;
  }

  public class AddSecondHandBook extends AbstractSecondHandBookRequest<it.welletor.dima.polisocial.e.secondhand.model.Book> {

    /**
     * Only {token} is in the path. The book travels as content, not as a path value.
     */
    private static final String REST_PATH = "secondhandbook/{token}";

    /**
     * the session token associated with your session
     */
    @com.google.api.client.util.Key
    private String token;

    /**
     * Creates a POST request that sends the given book to the server.
     *
     * @param token the session token associated with your session
     * @param content the {@link it.welletor.dima.polisocial.e.secondhand.model.Book}
     */
    protected AddSecondHandBook(String token, it.welletor.dima.polisocial.e.secondhand.model.Book content) {
      // The response is parsed as a Book, the same type that was sent.
      super(SecondHandBookApi.this, "POST", REST_PATH, content, it.welletor.dima.polisocial.e.secondhand.model.Book.class);
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @Override
    public AbstractSecondHandBookRequest set(String parameterName, Object value) {
      return withParameter(parameterName, value);
    }

    public AddSecondHandBook withParameter(String parameterName, Object value) {
      return (AddSecondHandBook) super.set(parameterName, value);
    }

  }

  /**
   * Requires a faculty and a token. The cursor, location and limit are added afterwards through
   * the setters on the returned request.
   */
  public ListSecondHandBooks listSecondHandBooks( Long faculty , String token) throws java.io.IOException {
    ListSecondHandBooks result = new ListSecondHandBooks(faculty, token);
    initialize(result);
    return result;
  }

  /**
   * Answers with a SpottedList rather than a single Book.
   */
  public class ListSecondHandBooks extends AbstractSecondHandBookRequest<it.welletor.dima.polisocial.e.secondhand.model.SpottedList> {

    /**
     * The path has no placeholders, so faculty and token are not part of the path itself.
     */
    private static final String REST_PATH = "listSecondHandBook";

    @com.google.api.client.util.Key
    private String token;


    @com.google.api.client.util.Key
    private String cursor;
    @com.google.api.client.util.Key
    private Long universityId;
    @com.google.api.client.util.Key
    private Integer limit;
    @com.google.api.client.util.Key
    private Long locationId;
    @com.google.api.client.util.Key
    private Long faculty;

    /**
     * Creates a GET request that lists the books of the given faculty.
     */
    protected ListSecondHandBooks(Long faculty, String token) {
      super(SecondHandBookApi.this, "GET", REST_PATH, null, it.welletor.dima.polisocial.e.secondhand.model.SpottedList.class);
      // The faculty is checked before the token.
      this.faculty = Preconditions.checkNotNull(faculty, "Required parameter faculty must be specified.");
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");

    }

    @Override
    public AbstractSecondHandBookRequest set(String parameterName, Object value) {
      return withParameter(parameterName, value);
    }

    public ListSecondHandBooks withParameter(String parameterName, Object value) {
      return (ListSecondHandBooks) super.set(parameterName, value);
    }
    /**
     * The optional setters return this for chaining. Passing null sets the field back to null.
     */
    public ListSecondHandBooks setCursor(String cursor){
      this.cursor = cursor;
      return this;
    }
    public ListSecondHandBooks setLocationId(Long locationId){
      this.locationId = locationId;
      return this;
    }
    public ListSecondHandBooks setLimit(Integer limit){
      this.limit = limit;
      return this;
    }
  }

  /**
   * Requires a title and a token. The author, city, cursor, limit and location are optional and
   * set through the setters below.
   */
  public SearchFullTextBook searchFullTextBook( String title, String token) throws java.io.IOException {
    SearchFullTextBook result = new SearchFullTextBook(title, token);
    initialize(result);
    return result;
  }

  /**
   * Answers with a SpottedList, the same type as ListSecondHandBooks.
   */
  public class SearchFullTextBook extends AbstractSecondHandBookRequest<it.welletor.dima.polisocial.e.secondhand.model.SpottedList> {

    private static final String REST_PATH = "searchFullTextBook";

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private String title;

    @com.google.api.client.util.Key
    private String cursor;

    @com.google.api.client.util.Key
    private String author;

    @com.google.api.client.util.Key
    private String city;

    @com.google.api.client.util.Key
    private Integer limit;

    @com.google.api.client.util.Key
    private Long locationId;

    @com.google.api.client.util.Key
    private Long faculty;

    /**
     * Creates a POST request that searches books by title.
     */
    protected SearchFullTextBook(String title, String token) {
      super(SecondHandBookApi.this, "POST", REST_PATH, null, it.welletor.dima.polisocial.e.secondhand.model.SpottedList.class);
      // The title is checked before the token.
      this.title = Preconditions.checkNotNull(title, "Required parameter title must be specified.");
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");

    }

    @Override
    public AbstractSecondHandBookRequest set(String parameterName, Object value) {
      return withParameter(parameterName, value);
    }

    public SearchFullTextBook withParameter(String parameterName, Object value) {
      return (SearchFullTextBook) super.set(parameterName, value);
    }

    /**
     * These setters are optional filters. Each returns this, so they chain after
     * searchFullTextBook.
     */
    public SearchFullTextBook setCity(String city){
      this.city = city;
      return this;
    }
    public SearchFullTextBook setAuthor(String author){
      this.author = author;
      return this;
    }
    public SearchFullTextBook setCursor(String cursor){
      this.cursor = cursor;
      return this;
    }
    public SearchFullTextBook setLimit(Integer limit){
      this.limit = limit;
      return this;
    }

    public SearchFullTextBook setLocationId(Long locationId){
      this.locationId = locationId;
      return this;
    }
  }
  /**
   * The constructor seeds DEFAULT_ROOT_URL and DEFAULT_SERVICE_PATH, and the named setters can
   * replace them before build().
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Constructor.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link SecondHandBookApi}. */
    public SecondHandBookApi build() {
      return new SecondHandBookApi(this);
    }

    /**
     * Must call super.setRootUrl, because this method overrides it. The cast expects the
     * inherited method to return this builder.
     */
    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
