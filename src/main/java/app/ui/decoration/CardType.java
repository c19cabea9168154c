/*
 * Kinds of cards; a card's ordinal is used as its RecyclerView view type.
 */
package app.ui.decoration;

public enum CardType {
    CATEGORY,
    MEDIA_ITEM,
    RESULT_ITEM,
    SESSION_ITEM,
    SESSION_IMAGE_ITEM,
    TITLE;
    
    public static final CardType[] allTypes() {
        return new CardType[] {
            CATEGORY, MEDIA_ITEM, RESULT_ITEM,SESSION_ITEM, SESSION_IMAGE_ITEM, TITLE
        };
    }
}
