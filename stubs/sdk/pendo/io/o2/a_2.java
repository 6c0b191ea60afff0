// Stand-in for the Pendo SDK's JSON reader position: records where reading failed.
package sdk.pendo.io.o2;

public class a_2 {

    public String lastMessage;
    public int lastPosition = -1;

    /** Records a failure at a position, with its code and the token found there. */
    public static void a(a_2 reader, String message, int position, int code, Object token) {
        reader.lastPosition = position;
        reader.lastMessage = message + " at " + position + " (code " + code + ")" + (token == null ? "" : ": " + token);
    }
}
