package app.client.core.home.sidemenu.ranklist;

/**
 * Contract of the rank list screen; RankObserver and PscRankObserver hand it the reply.
 */
public class RankListPresenter {

    public interface RankListView {
    }
}
