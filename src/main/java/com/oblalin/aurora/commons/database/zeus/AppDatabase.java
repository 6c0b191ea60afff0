/*
 * Room database for the app's cached content, recent searches, people, configuration and review
 * state, at schema version 4. getInstance opens one shared instance lazily. It takes the stored
 * access token as the passphrase, or builds one from the organization and person ids in config or
 * user preferences and saves it back. If no passphrase can be found, it clears data and returns
 * null. An unencrypted file named "zeus_db" is encrypted with that passphrase before Room opens it
 * through a helper factory made from the same text.
 */
package com.oblalin.aurora.commons.database.zeus;

import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.TypeConverters;

import base.AppContext;

import app.config2.AppConfig;

import converters.DateConverter;

import app.core.ads.ClearDataModel;

import logging.LogUtils;

import migrations.Migration3To4Spec;

import app.core.prefs.AppPrefs;

import utils.AppUtils;

import com.oblalin.aurora.commons.database.core.dao.CelebrationDao;
import com.oblalin.aurora.commons.database.core.dao.HomeDao;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity;
import com.oblalin.aurora.commons.database.zeus.dao.ContentDao;
import com.oblalin.aurora.commons.database.zeus.tables.AppConfigTable;
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.database.zeus.tables.CustomFilterTableZeus;
import com.oblalin.aurora.commons.database.zeus.tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.commons.database.core.tables.HelpFeedback;
import com.oblalin.aurora.commons.database.zeus.tables.HomeCaching;
import com.oblalin.aurora.commons.database.zeus.tables.Latest;
import com.oblalin.aurora.commons.database.zeus.tables.People;
import com.oblalin.aurora.commons.database.zeus.tables.PeopleTabModel;
import com.oblalin.aurora.commons.database.zeus.tables.PopularSearchResult;
import com.oblalin.aurora.commons.database.zeus.tables.RecentMentions;
import com.oblalin.aurora.commons.database.zeus.tables.RecentTopics;
import com.oblalin.aurora.commons.database.zeus.tables.Recent_search;
import com.oblalin.aurora.commons.database.core.tables.ReviewRating;

import security.EncryptionState;
import security.SecureStorage;
import security.EncryptionOptions;
import security.EncryptedKeyFactory;

import binding.BindingAdapters;

import androidx.room.RoomDatabase;
import app.callbacks5.AppDatabase2;

/**
 * When an older file is opened, Room runs the listed steps in order: a version-2 file goes 2→3,
 * then 3→4. The 3→4 step needs Migration3To4Spec for changes Room cannot infer alone, and auto
 * migrations rely on the exported schemas. Raising the version needs a new step here, or opening
 * an older file fails.
 */
@TypeConverters(DateConverter.class)
@Database(exportSchema = true, entities = {Latest.class, PeopleTabModel.class, FileAttachmentRecentSearches.class, HomeCaching.class, People.class,
        PopularSearchResult.class, Recent_search.class, RecentMentions.class, RecentTopics.class, AppConfigTable.class, HelpFeedback.class, HomeCarousalEntity.class
        , ContentEntity.class, PeopleListItemEntity.class, ReviewRating.class, CustomFilterTableZeus.class
}, version = 4, autoMigrations = {@AutoMigration(from = 1, to = 2), @AutoMigration(from = 2, to = 3), @AutoMigration(from = 3, to = 4, spec = Migration3To4Spec.class)})
public abstract class AppDatabase extends AppDatabase2 {

    public abstract DB_Queries getDbQueries();

    public abstract ContentDao getContentDao();

    public abstract HomeDao getHomeDao();

    public abstract CelebrationDao getCelebrationDao();

    // The screens name the query groups separately (recent mentions and topics, people, searches);
    // all of them are served by the one DB_Queries DAO.
    public DB_Queries recentDao() {
        return getDbQueries();
    }

    public DB_Queries mentionsDao() {
        return getDbQueries();
    }

    public DB_Queries peopleDao() {
        return getDbQueries();
    }

    public DB_Queries customFilterDao() {
        return getDbQueries();
    }

    public DB_Queries searchDao() {
        return getDbQueries();
    }


    // Written only by getInstance and left null until a call succeeds, so code reading the field
    // directly can see null.
    public static AppDatabase instance;

    // Returns the shared database, opening it on first use with a passphrase taken from stored
    // preferences. It returns null when no passphrase can be derived or when an existing
    // unencrypted file cannot be converted. Callers must handle that
    // null, and the next call will try again.
    public static synchronized AppDatabase getInstance(android.content.Context appContext) {
        // The method is synchronized, so concurrent first calls cannot build two instances; once
        // the field is set, later calls go straight to the return.
        if (instance == null) {
            // Used to get access token from shared pref
            String accessToken = AppPrefs.getAccessToken();

            // If accessToken is not available get peopleid and org id
            if (AppUtils.isNotEmptyNorNull(accessToken)) {
                LogUtils.logInfo("DatabaseLog", "Get key from SharedPref key : ");
            } else if (AppUtils.isNotEmptyNorNull(AppConfig.peopleId) && AppUtils.isNotEmptyNorNull(AppConfig.orgIdFromEmail)) {
                // on fresh install if peopleid and orgid is recieved in app config
                accessToken = AppConfig.orgIdFromEmail + AppConfig.peopleId;
                // Saving the ids and the combined token sends the next call down the first branch.
                // For example, org id "o1" and people id "p9" give the passphrase "o1p9" now and
                // later.
                AppPrefs.setPeopleId(AppConfig.peopleId);
                AppPrefs.setOrgId(AppConfig.orgIdFromEmail);
                AppPrefs.setAccessToken(accessToken);
                LogUtils.logInfo("DatabaseLog", "Fresh install key : ");

            } else {
                // The raw keys are read with empty defaults, so the concatenation is empty only
                // when both are missing; with only peopleId "p9" stored, the passphrase becomes
                // "p9".
                SharedPreferences userPrefs = AppPrefs.userPrefs;
                String OrgIdFromEmail = userPrefs.getString("OrgIdFromEmail", "");
                String peopleId = userPrefs.getString("peopleId", "");
                accessToken = OrgIdFromEmail + peopleId;
                if (AppUtils.isNotEmptyNorNull(accessToken)) {
                    AppPrefs.setPeopleId(userPrefs.getString("peopleId", ""));
                    AppPrefs.setOrgId(userPrefs.getString("OrgIdFromEmail", ""));
                    AppPrefs.setAccessToken(accessToken);
                    LogUtils.logInfo("DatabaseLog", "PeopleId and OrgIdFromEmail in SharePref key : ");

                } else {

                    // With no passphrase the database cannot be opened, so local data is cleared
                    // instead.
                    try {
                        // A logged-in user gets the app-level clear through clearData; otherwise
                        // the shell command pm clear wipes this package's stored data.
                        if (AppPrefs.isUserLoggedIn()) {
                            LogUtils.logInfo("DatabaseLog", "Clear database key on user logged in case : ");
                            DateConverter.getInstance().clearData(new ClearDataModel(true));
                        } else {
                            LogUtils.logInfo("DatabaseLog", "Clear database key : ");
                            String packageName = AppContext.instance.getApplicationContext().getPackageName();
                            Runtime runtime = Runtime.getRuntime();
                            runtime.exec("pm clear " + packageName);
                        }
                    } catch (Exception e) {
                        LogUtils.logException(e);
                        e.printStackTrace();
                    }
                    // Reached on both paths and after any exception from the clearing, so this
                    // call never opens the database without a passphrase.
                    return null;
                }
            }

            try {

                // This name must match the one given to the builder below, or the check and
                // encryption would act on a different file from the one Room opens.
                if (SecureStorage.getDatabaseState(appContext.getApplicationContext(), "zeus_db")
                        == EncryptionState.UNENCRYPTED) {
                    try {
                        // The passphrase must be the same text the factory below is made from, or
                        // the converted file could not be opened.
                        SecureStorage.encrypt(appContext.getApplicationContext(), "zeus_db", new SpannableStringBuilder(accessToken));

                    } catch (Exception e) {
                        // The rethrow reaches the outer catch, so a conversion failure ends in a
                        // null return and the file is not opened.
                        throw e;
                    }
                }
            } catch (Exception e) {
                // A failure while encrypting an existing database leaves the instance null
                LogUtils.logException(e);
                return null;
            }

            EncryptionOptions encryptionOptions = new EncryptionOptions(null, null, false);

            EncryptedKeyFactory factory = EncryptedKeyFactory.fromPassphrase(new SpannableStringBuilder(accessToken), encryptionOptions);
            // The application context is passed because the instance is static and would otherwise
            // hold on to whatever context the caller supplied.
            RoomDatabase.Builder Builder = BindingAdapters.createDatabaseBuilder(appContext.getApplicationContext(), AppDatabase.class, "zeus_db");
            // Open the database through the encrypted helper factory
            Builder.openHelperFactory(factory);
            // Room's build() does not open the file; the passphrase is first used at the first
            // query, so a wrong key fails there rather than here.
            instance = (AppDatabase) Builder.build();

        }
        return instance;
    }
}
