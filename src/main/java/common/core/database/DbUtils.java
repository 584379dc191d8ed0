package common.core.database;

import android.content.Context;

import com.greendao.DaoMaster;
import com.greendao.DaoSession;
import com.greendao.MyDraftEntityDao;
import com.greendao.UserLoginEntityDao;

/**
 * The app's greenDAO database (forum.db): opened once when the app starts, its DAOs handed out here.
 */
public class DbUtils {
    private static DaoSession daoSession;

    public static void init(Context context) {
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(context, "forum.db").getWritableDb()).newSession();
    }

    /** The accounts saved on the device. */
    public static UserLoginEntityDao getUserLoginEntityDao() {
        return daoSession.getUserLoginEntityDao();
    }

    /** The post drafts kept on the device. */
    public static MyDraftEntityDao getMyDraftEntityDao() {
        return daoSession.getMyDraftEntityDao();
    }
}
