package lib.app.base.draft;

import com.greendao.MyDraftEntityDao;
import com.wangjing.dbhelper.model.MyDraftEntity;

import java.util.List;

import common.core.database.DbUtils;

/**
 * The post drafts kept on the device (greenDAO table MY_DRAFT_ENTITY), by their sending state.
 */
public class DraftStore {
    /** A draft waiting to be sent. */
    public static final int STATE_PENDING = 0;
    /** A draft whose sending failed. */
    public static final int STATE_FAILED = 1;

    public static List<MyDraftEntity> getFailedDrafts() {
        return getDrafts(STATE_FAILED);
    }

    public static List<MyDraftEntity> getPendingDrafts() {
        return getDrafts(STATE_PENDING);
    }

    private static List<MyDraftEntity> getDrafts(int state) {
        return DbUtils.getMyDraftEntityDao().queryBuilder().where(MyDraftEntityDao.Properties.State.eq(state)).list();
    }
}
