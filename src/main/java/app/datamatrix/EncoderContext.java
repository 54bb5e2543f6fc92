/*
 * Holds the state that Data Matrix encoders share while turning a message into codewords: a read
 * cursor over the message, the codeword output, a pending mode switch and the symbol size chosen
 * so far.
 */
package app.datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * A message that Data Matrix's encoders read from pos on, the codewords they have written so far,
 * the mode to switch to next (newEncoding, -1 for none), the smallest symbol that holds the
 * codewords and the characters to leave out at the end (skipAtEnd).
 */
public final class EncoderContext {
    public final String message;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding = -1;
    public SymbolInfo symbolInfo;
    public int skipAtEnd;

    public EncoderContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public int getPosition() {
        return pos;
    }

    public void setPosition(int position) {
        pos = position;
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public int currentChar() {
        return getCurrentChar();
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public boolean hasMoreCharacters() {
        // skipAtEnd shortens the readable range: with a 10-character message and skipAtEnd 2, only
        // positions 0 to 7 remain readable.
        return pos < message.length() - skipAtEnd;
    }

    /** Looks up a larger symbol when the current one can't hold len codewords. */
    public void updateSymbolInfo(int len) {
        // The symbol never shrinks: a later call with a smaller len keeps the larger symbol
        // already chosen.
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(len);
        }
    }
}
