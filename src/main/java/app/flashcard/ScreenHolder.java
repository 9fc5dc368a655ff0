package app.flashcard;

import g.l.b.r;

/**
 * Wraps the host given at construction in a public, mutable field.
 */
public class ScreenHolder {
    public r host;

    public ScreenHolder(r host, int flags){
        this.host = host;
    }
}
