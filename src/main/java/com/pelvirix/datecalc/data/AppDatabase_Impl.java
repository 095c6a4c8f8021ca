package com.pelvirix.datecalc.data;

import app.data.EventDao;
import app.data.EventDisplaySettingsDao;
import app.common.core.data.EventListDao;

import java.util.List;

public final class AppDatabase_Impl extends AppDatabase
{
    /**
     * Volatile, so a DAO instance created on one thread is visible to others.
     */
    public volatile EventListDao eventListDao;
    public volatile EventDao eventDao;
    public volatile EventDisplaySettingsDao eventDisplaySettingsDao;
    
    public static List getCallbacks(final AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }
}
