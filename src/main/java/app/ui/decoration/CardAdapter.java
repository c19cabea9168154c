/*
 * Drives a RecyclerView from a list of cards. Each position's view type is its card's CardType
 * ordinal, a holder is created by the first card in the list of that type, and binding is handed
 * to the card at the position.
 */
package app.ui.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<BaseCard> cards;

    public CardAdapter(List<BaseCard> cards) {
        if (cards == null) throw new RuntimeException("null Cards list");

        this.cards = cards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (BaseCard card : this.cards) {
            // viewType comes from getItemViewType, so it indexes a real constant; if no card in
            // the list has that type, the loop ends in the exception below.
            if (card.getCardType() == CardType.values()[viewType]) {
                return card.createViewHolder(parent);
            }
        }
        throw new RuntimeException("No matching card type found");
    }

    public void clearCards() {
        // A new list is assigned rather than clearing the old one, so the list given to the
        // constructor is never emptied.
        this.cards = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setCards(Collection<BaseCard> cards) {
        clearCards();

        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        return cards.get(position).getCardType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //noinspection unchecked
        cards.get(position).bindViewHolder(holder);
    }
}
