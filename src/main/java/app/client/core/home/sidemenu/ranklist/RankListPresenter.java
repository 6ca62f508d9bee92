/*
 * Empty contract whose view type marks the screen RankObserver fills.
 */
package app.client.core.home.sidemenu.ranklist;

/**
 * Contract of the rank list screen; RankObserver hands it the reply.
 */
public class RankListPresenter {

    public interface RankListView {
    }
}
