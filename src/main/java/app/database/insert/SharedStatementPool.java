package app.database.insert;

import androidx.appcompat.view.menu.e_2;

import app.callbacks5.AppDatabase2;

/**
 * Supplies survey_alert delete SQL; kind 0 clears the table and any other kind deletes one row by
 * id, which must then be bound.
 */
public final class SharedStatementPool extends e_2 {
    // Selects which statement d() returns.
    public final int kind;

    public SharedStatementPool(AppDatabase2 appDatabase2, int i) {
        super(appDatabase2);
        this.kind = i;
    }

    @Override // androidx.appcompat.view.menu.e_2
    public final String d() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM survey_alert";
            default:
                return "DELETE FROM survey_alert WHERE id = ?";
        }
    }
}
