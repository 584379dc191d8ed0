/*
 * Stand-in for the maker's greenDAO-generated DaoSession (not served): holds the DAOs of the app's database, as
 * greenDAO 3.3's generator writes it.
 */
package com.greendao;

import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Unlike the DaoSession that greenDAO's generator writes, this one has no clear() method for
 * emptying its DAOs' identity scopes.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig userLoginEntityDaoConfig;
    private final UserLoginEntityDao userLoginEntityDao;
    private final DaoConfig myDraftEntityDaoConfig;
    private final MyDraftEntityDao myDraftEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        userLoginEntityDaoConfig = daoConfigMap.get(UserLoginEntityDao.class).clone();
        userLoginEntityDaoConfig.initIdentityScope(type);
        userLoginEntityDao = new UserLoginEntityDao(userLoginEntityDaoConfig, this);
        registerDao(UserLoginEntity.class, userLoginEntityDao);
        myDraftEntityDaoConfig = daoConfigMap.get(MyDraftEntityDao.class).clone();
        myDraftEntityDaoConfig.initIdentityScope(type);
        myDraftEntityDao = new MyDraftEntityDao(myDraftEntityDaoConfig, this);
        registerDao(MyDraftEntity.class, myDraftEntityDao);
    }

    public UserLoginEntityDao getUserLoginEntityDao() {
        return userLoginEntityDao;
    }

    public MyDraftEntityDao getMyDraftEntityDao() {
        return myDraftEntityDao;
    }
}
