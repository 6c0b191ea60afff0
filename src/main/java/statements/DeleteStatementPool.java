package statements;

import androidx.appcompat.view.menu.e_2;

import androidx.room.RoomDatabase;

/**
 * Supplies the content delete SQL of the tile cache; kind 0 clears one tile type and any other kind
 * deletes one content row of a tile type. Both take their values as bound arguments.
 */
public final class DeleteStatementPool extends e_2 {
    // Selects which statement d() returns.
    public final int kind;

    public DeleteStatementPool(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override // androidx.appcompat.view.menu.e_2
    public final String d() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM content where tileType=?";
            default:
                return "DELETE FROM content where tileType=? and contentId=?";
        }
    }
}
