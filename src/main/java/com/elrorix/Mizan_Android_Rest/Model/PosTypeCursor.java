/*
 * Writes PosType entities into ObjectBox. put packs the three strings and five flags into one
 * native collect313311 call, using the property ids read from PosType_, and copies the key it
 * returns back into the entity. Factory lets the store create this cursor for a transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PosTypeCursor extends Cursor<PosType> {
    /**
     * Shares the getter from PosType_, so getId returns the entity's Mobile_ID field.
     */
    private static final PosType_.PosTypeIdGetter ID_GETTER = PosType_.__ID_GETTER;

    public PosTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosType_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosType entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PosType entity) {
        // A string slot whose id is 0 is skipped, so a null string is left unwritten rather than
        // stored.
        int __id1 = entity.getID() != null ? __ID_ID : 0;
        int __id2 = entity.getNameA() != null ? __ID_NameA : 0;
        int __id3 = entity.getNameE() != null ? __ID_NameE : 0;

        // The combined flags mark this single call as both first and complete, so it carries the
        // whole object. The five booleans become 1 or 0 and fill the three long slots and the
        // first two int slots. The byte-array slot, the last int slot and the float and double
        // slots get id 0 and stay unused. For example, a true OptCanBeInsertedInOfficialTaxLog
        // sends 1 in the first long slot.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, entity.getID(),
                __id2, entity.getNameA(),
                __id3, entity.getNameE(),
                0, null,
                __ID_OptCanBeInsertedInOfficialTaxLog,entity.getOptCanBeInsertedInOfficialTaxLog()?1:0,
                __ID_OptAutoInsertInOfficailTaxLogWhenSaving,entity.getOptAutoInsertInOfficailTaxLogWhenSaving()?1:0,
                __ID_OptAskBeforeAutoInsertInOfficialTaxLog,entity.getOptAskBeforeAutoInsertInOfficialTaxLog()?1:0,
                __ID_OptShowDialogWhenAutoInsertInOfficialTaxLog,entity.getOptShowDialogWhenAutoInsertInOfficialTaxLog()?1:0,
                __ID_OptDenyPrintingBeforeInsertInOfficialTaxLog,entity.getOptDenyPrintingBeforeInsertInOfficialTaxLog()?1:0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Writes the returned key back, so a PosType put with Mobile_ID 0 holds its new key
        // afterwards.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PosType> {
        @Override
        public Cursor<PosType> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new PosTypeCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Resolved from PosType_ when the class loads, so renumbering a property there changes the id
     * that put writes under.
     */
    private static final int __ID_ID = PosType_.ID.id;
    private static final int __ID_NameA = PosType_.NameA.id;
    private static final int __ID_NameE = PosType_.NameE.id;

    private static final int __ID_OptCanBeInsertedInOfficialTaxLog = PosType_.OptCanBeInsertedInOfficialTaxLog.id;
    private static final int __ID_OptAutoInsertInOfficailTaxLogWhenSaving = PosType_.OptAutoInsertInOfficailTaxLogWhenSaving.id;
    private static final int __ID_OptAskBeforeAutoInsertInOfficialTaxLog = PosType_.OptAskBeforeAutoInsertInOfficialTaxLog.id;
    private static final int __ID_OptShowDialogWhenAutoInsertInOfficialTaxLog = PosType_.OptShowDialogWhenAutoInsertInOfficialTaxLog.id;
    private static final int __ID_OptDenyPrintingBeforeInsertInOfficialTaxLog = PosType_.OptDenyPrintingBeforeInsertInOfficialTaxLog.id;

}
