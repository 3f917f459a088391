/*
 * Holds the views of one of three layouts; the constructor and kind decide which fields are set,
 * and the rest stay null.
 */
package bindings;

/**
 * Views of one of three layouts, told apart by kind: 23 the competitions screen (list, empty
 * message, loading indicator), 24 the settings screen (two tiles and the theme switch), 25 a
 * channel card (logo and name).
 */
public final class FrameBinding {
    public final int kind;
    public final Object root;
    public Object recyclerView;
    public Object emptyTextView;
    public Object spinKitView;
    public Object firstCard;
    public Object secondCard;
    public Object switchView;
    public Object logo;
    public Object name;

    public FrameBinding(Object root, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.root = root;
        // Only kind 23 fills the list fields; every other kind passed to this constructor fills
        // the card and switch fields.
        if (kind == 23) {
            recyclerView = first;
            emptyTextView = second;
            spinKitView = third;
        } else {
            firstCard = first;
            secondCard = second;
            switchView = third;
        }
    }

    /**
     * Used for channel cards, and leaves the list, card and switch fields null.
     */
    public FrameBinding(Object root, Object logo, Object name, int kind) {
        this.kind = kind;
        this.root = root;
        this.logo = logo;
        this.name = name;
    }
}
