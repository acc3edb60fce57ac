/*
 * Holds a user string and a token string as public fields.
 */
package app.data;

public final class Credential {
    public String user;
    public String token;
}
