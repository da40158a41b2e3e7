// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.parser;

public abstract class AParser {
    public abstract void parse() throws ParsingException;

    public static class ParsingException extends Exception {
        public ParsingException(Throwable cause) {
            super(cause);
        }
    }
}
