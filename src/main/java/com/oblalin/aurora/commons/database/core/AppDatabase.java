/*
 * Declares the Room database of cached app data and builds its single instance. getInstance
 * derives a passphrase by joining the stored org id and people id, and saves both ids and the
 * passphrase to AppPrefs. If the database file is still plain, it encrypts it with that
 * passphrase, then builds the database with the encrypted open helper and the numbered migrations.
 * When no non-empty passphrase can be found, it clears app data and returns null, so callers must
 * check for null. It clears data by posting a ClearDataModel for a logged-in user, or by running
 * pm clear otherwise.
 */
package com.oblalin.aurora.commons.database.core;

import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.TypeConverters;

import converters.DateConverter;

import app.core.ads.ClearDataModel;

import com.oblalin.aurora.commons.database.core.dao.AwarenessCheckDao;
import com.oblalin.aurora.commons.database.core.dao.CelebrationDao;
import com.oblalin.aurora.commons.database.core.dao.ContentDao;
import com.oblalin.aurora.commons.database.core.dao.HomeDao;
import com.oblalin.aurora.commons.database.core.tables.AppConfigTable;
import com.oblalin.aurora.commons.database.core.tables.AwarenessCheckEntity;
import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.database.core.tables.CustomFilterTable;
import com.oblalin.aurora.commons.database.core.tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.commons.database.core.tables.HelpFeedback;
import com.oblalin.aurora.commons.database.core.tables.HomeCaching;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData;
import com.oblalin.aurora.commons.database.core.tables.People;
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity;
import com.oblalin.aurora.commons.database.core.tables.PeopleTabModel;
import com.oblalin.aurora.commons.database.core.tables.PopularSearchResult;
import com.oblalin.aurora.commons.database.core.tables.RecentMentions;
import com.oblalin.aurora.commons.database.core.tables.RecentTopics;
import com.oblalin.aurora.commons.database.core.tables.Recent_search;
import com.oblalin.aurora.commons.database.core.tables.ReviewRating;
import com.oblalin.aurora.commons.model.home.Latest;

import security.EncryptionState;
import security.SecureStorage;
import security.EncryptionOptions;
import security.EncryptedKeyFactory;

import utils.AppUtils;

import app.database.schema.AppMigration17;

import app.core.prefs.AppPrefs;

import app.config.AppConfigStore;

import app.image2.ViewUtils;

import binding.BindingAdapters;

import androidx.room.RoomDatabase;
import app.callbacks5.AppDatabase2;

import base.AppContext;

/**
 * Version 19 is the current schema, and a device at 18 is upgraded by the auto migration Room
 * generates from exported schema files, which needs exportSchema to be true. Every entity listed
 * here becomes a table, so adding a table needs an entry here, a version bump and a migration.
 */
@Database(
        entities = {Latest.class,
                PeopleTabModel.class,
                FileAttachmentRecentSearches.class,
                HomeCaching.class,
                People.class,
                PopularSearchResult.class,
                Recent_search.class,
                RecentMentions.class,
                RecentTopics.class,
                AppConfigTable.class,
                HelpFeedback.class,
                ReviewRating.class,
                CustomFilterTable.class,
                NewsletterPollingData.class,
                HomeCarousalEntity.class,
                ContentEntity.class,
                PeopleListItemEntity.class,
                AwarenessCheckEntity.class},
        autoMigrations = {
                @AutoMigration(from = 18, to = 19)
        },
        exportSchema = true,
        version = 19)
@TypeConverters({DateConverter.class})
public abstract class AppDatabase extends AppDatabase2 {

    // Set only by getInstance after a successful build; it stays null after each failed attempt,
    // so the next call runs the key logic again.
    public static AppDatabase INSTANCE;

    // Room's generated subclass implements these abstract DAO getters.
    public abstract DBQueriesDao dbQueriesDao();

    public abstract DB_Queries dbQueries();

    public abstract HomeDao homeDao();

    public abstract AwarenessCheckDao awarenessCheckDao();

    public abstract CelebrationDao celebrationDao();

    public abstract ContentDao contentDao();

    // The screens name the query groups separately (recent mentions and topics, people, app data,
    // custom filters, searches, sites); all of them are served by the one DB_Queries DAO.
    public DB_Queries getDbQueries() {
        return dbQueries();
    }

    public DB_Queries recentDao() {
        return dbQueries();
    }

    public DB_Queries mentionsDao() {
        return dbQueries();
    }

    public DB_Queries peopleDao() {
        return dbQueries();
    }

    public DB_Queries appDao() {
        return dbQueries();
    }

    public DB_Queries customFilterDao() {
        return dbQueries();
    }

    public DB_Queries filterDao() {
        return dbQueries();
    }

    public DB_Queries searchDao() {
        return dbQueries();
    }

    public DB_Queries siteDao() {
        return dbQueries();
    }

    // The carousel rows are written through the home DAO.
    public HomeDao carouselDao() {
        return homeDao();
    }

    // third argument: migration step id
    public static final AppMigration17 MIGRATION_1_2 = new AppMigration17(1, 2, 8);
    public static final AppMigration17 MIGRATION_2_3 = new AppMigration17(2, 3, 9);
    public static final AppMigration17 MIGRATION_3_4 = new AppMigration17(3, 4, 10);
    // Room picks migrations by their start and end versions, so neither the order of these
    // declarations nor the order of the addMigrations arguments matters.
    public static final AppMigration17 MIGRATION_5_6 = new AppMigration17(5, 6, 12);
    public static final AppMigration17 MIGRATION_4_5 = new AppMigration17(4, 5, 11);
    public static final AppMigration17 MIGRATION_6_7 = new AppMigration17(6, 7, 13);
    public static final AppMigration17 MIGRATION_7_8 = new AppMigration17(7, 8, 14);
    public static final AppMigration17 MIGRATION_8_9 = new AppMigration17(8, 9, 15);
    public static final AppMigration17 MIGRATION_9_10 = new AppMigration17(9, 10, 16);
    public static final AppMigration17 MIGRATION_10_11 = new AppMigration17(10, 11, 1);
    public static final AppMigration17 MIGRATION_11_12 = new AppMigration17(11, 12, 2);
    public static final AppMigration17 MIGRATION_12_13 = new AppMigration17(12, 13, 3);
    public static final AppMigration17 MIGRATION_13_14 = new AppMigration17(13, 14, 4);
    public static final AppMigration17 MIGRATION_14_15 = new AppMigration17(14, 15, 5);
    public static final AppMigration17 MIGRATION_15_16 = new AppMigration17(15, 16, 6);
    public static final AppMigration17 MIGRATION_16_17 = new AppMigration17(16, 17, 7);

    // Synchronized so that concurrent first callers cannot build two databases or derive the key
    // twice; the key setup runs only while INSTANCE is null.
    public static synchronized AppDatabase getInstance(android.content.Context context) {

        if (INSTANCE == null) {
            SharedPreferences prefs = AppPrefs.userPrefs;
            // A stored AppVersion of 0, the default, means no earlier version was recorded. The
            // first branch below therefore runs only for an install that already has a version and
            // whose init has not succeeded yet.
            int oldAppVersion = prefs.getInt("AppVersion", 0);
            String accessToken;
            if (oldAppVersion != 0 && !AppPrefs.isInitSuccess()) {
                String orgId = prefs.getString("OrgIdFromEmail", "");
                String peopleId = prefs.getString("peopleId", "");
                // The key is the org id followed by the people id, e.g. org "o1" and people "p9"
                // give "o1p9"; two empty values give an empty key.
                accessToken = orgId + peopleId;
                // In this branch the ids and key are written to AppPrefs before the key is
                // checked, so an empty key is saved too.
                AppPrefs.setPeopleId(prefs.getString("peopleId", ""));
                AppPrefs.setOrgId(prefs.getString("OrgIdFromEmail", ""));
                AppPrefs.setAccessToken(accessToken);
                AppUtils.logInfo("DatabaseLog", "Existing user update key");

                // With no usable key the database cannot be opened. A logged-in user gets
                // ClearDataModel(true) on the clear-data bus; anyone else has the package data
                // wiped with the pm clear shell command.
                if (!ViewUtils.isNotEmptyNorNull(accessToken)) {
                    try {
                        if (AppPrefs.isUserLoggedIn()) {
                            AppUtils.logInfo("DatabaseLog", "Clear database on update key on user logged in case: ");
                            DateConverter.getClearDataBus().post(new ClearDataModel(true));
                        } else {
                            AppUtils.logInfo("DatabaseLog", "Clear database on update key : ");
                            Runtime runtime = Runtime.getRuntime();
                            String packageName = AppContext.instance.getApplicationContext().getPackageName();
                            runtime.exec("pm clear " + packageName);
                        }

                    } catch (Exception e) {
                        // A failure on either path is only logged, and the method still returns
                        // null below.
                        AppUtils.logException(e);
                        e.printStackTrace();
                    }
                    // Returning null leaves INSTANCE unset, so every caller must handle a null
                    // database.
                    return null;
                }

            } else {
                // With no earlier version, or once init has succeeded, a key already saved in
                // AppPrefs wins over every other source.
                accessToken = AppPrefs.getAccessToken();
                if (ViewUtils.isNotEmptyNorNull(accessToken)) {
                    AppUtils.logInfo("DatabaseLog", "Get key from SharedPref key");

                } else if (ViewUtils.isNotEmptyNorNull(AppConfigStore.peopleId) && ViewUtils.isNotEmptyNorNull(AppConfigStore.orgIdFromEmail)) {
                    // Second choice: the ids held in AppConfigStore, used only when both are
                    // non-empty. They are then saved, so later launches take the first choice.
                    accessToken = AppConfigStore.orgIdFromEmail + AppConfigStore.peopleId;
                    AppPrefs.setPeopleId(AppConfigStore.peopleId);
                    AppPrefs.setOrgId(AppConfigStore.orgIdFromEmail);
                    AppPrefs.setAccessToken(accessToken);
                    AppUtils.logInfo("DatabaseLog", "Fresh install key");


                } else {
                    // Last choice: the ids kept in the user preferences, joined in the same
                    // org-then-people order.
                    String orgId = prefs.getString("OrgIdFromEmail", "");
                    String peopleId = prefs.getString("peopleId", "");
                    accessToken = orgId + peopleId;
                    if (!ViewUtils.isNotEmptyNorNull(accessToken)) {
                        try {
                            if (AppPrefs.isUserLoggedIn()) {
                                AppUtils.logInfo("DatabaseLog", "Clear database key on user logged in case : ");
                                DateConverter.getClearDataBus().post(new ClearDataModel(true));
                            } else {
                                AppUtils.logInfo("DatabaseLog", "Clear database key : ");
                                Runtime runtime = Runtime.getRuntime();
                                String packageName = AppContext.instance.getApplicationContext().getPackageName();
                                runtime.exec("pm clear " + packageName);
                            }

                        } catch (Exception e) {
                            AppUtils.logException(e);
                            e.printStackTrace();
                        }
                        return null;
                    }
                    // Unlike the upgrade branch, here the ids and key are saved only after the key
                    // is known to be non-empty.
                    AppPrefs.setPeopleId(prefs.getString("peopleId", ""));
                    AppPrefs.setOrgId(prefs.getString("OrgIdFromEmail", ""));
                    AppPrefs.setAccessToken(accessToken);
                    AppUtils.logInfo("DatabaseLog", "PeopleId and OrgIdFromEmail in SharePref key");


                }
            }


            EncryptedKeyFactory encryptedKeyHolder;
            try {
                // A file under the name simpplr_db that still reports UNENCRYPTED is converted in
                // place with the key before Room opens it.
                if (SecureStorage.getDatabaseState(context.getApplicationContext(), "simpplr_db") == EncryptionState.UNENCRYPTED) {

                    try {
                        // The same accessToken becomes the open-helper passphrase below, so within
                        // one call conversion and opening use one key.
                        SecureStorage.encrypt(context.getApplicationContext(), "simpplr_db", new SpannableStringBuilder(accessToken));
                    } catch (Exception exception) {
                        throw exception;
                    }
                }
            } catch (Exception exception) {
                // A plain database that could not be converted cannot be opened through the
                // encrypted helper: null is returned and the next call tries again.
                AppUtils.logException(exception);
                return null;
            }


            EncryptionOptions encryptionOptions = new EncryptionOptions(null, null, false);
            // The key holder is built only after any needed conversion has succeeded; it is the
            // factory Room uses to open the file.
            encryptedKeyHolder = EncryptedKeyFactory.fromPassphrase(new SpannableStringBuilder(accessToken), encryptionOptions);

            // This file name must match the simpplr_db name checked and converted above; otherwise
            // the encryption step would act on a different file.
            RoomDatabase.Builder builder = BindingAdapters.createDatabaseBuilder(context.getApplicationContext(), AppDatabase.class, "simpplr_db");
            // These manual migrations cover versions 1 through 17; the step from 18 to 19 comes
            // from the autoMigrations entry on the class.
            builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                    MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10,
                    MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14,
                    MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17);
            // Room opens the file through this factory instead of its default helper, so each
            // connection is opened with the key.
            builder.openHelperFactory(encryptedKeyHolder);
            // The builder is raw-typed, hence the cast; build only configures the database, and
            // Room opens the file on first use.
            INSTANCE = (AppDatabase) builder.build();


        }
        // Once INSTANCE is set, later calls return here at once and skip the key logic.
        return INSTANCE;
    }

}
