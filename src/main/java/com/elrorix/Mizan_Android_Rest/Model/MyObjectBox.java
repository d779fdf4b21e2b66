/*
 * Describes the database schema to ObjectBox as a byte-encoded model and hands it to a
 * BoxStoreBuilder, together with the entity info of the same fifteen entities. getModel declares
 * each entity in turn: its id and uid, then its properties with types, flags and optional hash
 * indexes, then its to-many relations, closing each entity with entityDone. After all entities it
 * records the highest entity, index and relation ids, then calls build(). builder() returns the
 * BoxStoreBuilder unbuilt, so the caller can set options and open the store. An entity added to
 * one list needs the other as well, with matching names and ids.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Written by hand in place of the file the ObjectBox plugin generates. Entity, property, index and
 * relation ids match the X_ files; the uids were chosen once and must not change, or an existing
 * store no longer matches. Agent, PosType and PosHeadExtraTax are not part of the model.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // Registers the entity info object of each entity declared in getModel, fifteen in all, on
        // a builder created from the model bytes.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(PosHead_.__INSTANCE);
        builder.entity(PosItem_.__INSTANCE);
        builder.entity(PosPay_.__INSTANCE);
        builder.entity(Mat_.__INSTANCE);
        builder.entity(MatRemark_.__INSTANCE);
        builder.entity(PosButton_.__INSTANCE);
        builder.entity(PosButtonGroup_.__INSTANCE);
        builder.entity(PosTypePayType_.__INSTANCE);
        builder.entity(rstSection_.__INSTANCE);
        builder.entity(rstTable_.__INSTANCE);
        builder.entity(rstTableAction_.__INSTANCE);
        builder.entity(rstVisit_.__INSTANCE);
        builder.entity(Acc_.__INSTANCE);
        builder.entity(BillType_.__INSTANCE);
        builder.entity(Settings_.__INSTANCE);
        return builder;
    }

    /**
     * Every entity, property, index and relation gets a small id and a long uid. ObjectBox matches
     * stored data to this model by these numbers, not by name. Ids only need to be unique within
     * their kind: property ids within one entity, entity, index and relation ids across the whole
     * model.
     */
    private static byte[] getModel() {
        ModelBuilder mb = new ModelBuilder();
        ModelBuilder.EntityBuilder m;
        // In PosHead, lastPropertyId must name the highest property id with its uid: here 33,
        // which is TryToCloseRelatedrstVisit. USE_NO_ARG_CONSTRUCTOR makes ObjectBox create
        // objects through the class's no-argument constructor and then set their fields.
        m = mb.entity("PosHead").id(4, 158092847045414605L).lastPropertyId(33, 4070543468178365007L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // PropertyFlags.ID makes the long Mobile_ID the store's own key. The String ID below is a
        // separate, indexed column.
        m.property("Mobile_ID", PropertyType.Long).id(1, 1150839691789098209L).flags(PropertyFlags.ID);
        // INDEX_HASH indexes a hash of the string rather than its full value, which serves
        // equality lookups. indexId gives the index its own id and uid, numbered across all
        // entities: this is index 1 of 17.
        m.property("ID", PropertyType.String).id(2, 1872082665712176084L).flags(PropertyFlags.INDEX_HASH).indexId(1, 7281574073434817715L);
        m.property("PosType_ID", PropertyType.String).id(3, 2765670983550582840L);
        m.property("PosSession_ID", PropertyType.String).id(4, 7608922436063776538L);
        // NON_PRIMITIVE_TYPE marks a wrapper field such as Integer that may hold null, while
        // NOT_NULL marks a primitive field. The flag must agree with the Java field's declared
        // type.
        m.property("Code", PropertyType.Int).id(5, 3694891758723939577L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // Date properties are stored as milliseconds since the epoch.
        m.property("DateTime", PropertyType.Date).id(6, 7546942363919820996L);
        m.property("AgentAcc_ID", PropertyType.String).id(7, 4263862597268821456L);
        m.property("Mr", PropertyType.String).id(8, 6318204861421624996L);
        m.property("BillAcc_ID", PropertyType.String).id(9, 6120373630236679771L);
        m.property("Store_ID", PropertyType.String).id(10, 3805404853373036133L);
        m.property("Cur_ID", PropertyType.String).id(11, 8941522276725922151L);
        m.property("CurRate", PropertyType.Double).id(12, 9150649340673054939L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // BillPayType, like the other NOT_NULL columns here, maps to a primitive field, so an
        // unset value reads as 0 rather than null.
        m.property("BillPayType", PropertyType.Int).id(13, 7893788405184598860L).flags(PropertyFlags.NOT_NULL);
        m.property("DiscRate", PropertyType.Double).id(14, 514361481081019148L).flags(PropertyFlags.NOT_NULL);
        m.property("DiscValue", PropertyType.Double).id(15, 6890707648131396650L).flags(PropertyFlags.NOT_NULL);
        m.property("DiscUsed", PropertyType.Int).id(16, 2383923017438247284L).flags(PropertyFlags.NOT_NULL);
        m.property("Salesman_ID", PropertyType.String).id(17, 2572024171614735723L);
        m.property("Remarks", PropertyType.String).id(18, 2107259781948904799L);
        m.property("Total", PropertyType.Double).id(19, 2009951776492342013L).flags(PropertyFlags.NOT_NULL);
        m.property("ItemsDisc", PropertyType.Double).id(20, 1393478119729560025L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        m.property("DebitCostCenter_ID", PropertyType.String).id(21, 3953534150356888952L);
        m.property("CreditCostCenter_ID", PropertyType.String).id(22, 506061546871245222L);
        m.property("SeLevel", PropertyType.Byte).id(23, 7976412956960638048L).flags(PropertyFlags.NOT_NULL);
        // Listing order does not have to follow id order. OnHold is 27 but comes before 24, and
        // each id and uid only needs to be unique within the entity.
        m.property("OnHold", PropertyType.Bool).id(27, 7855813800802551563L).flags(PropertyFlags.NOT_NULL);
        m.property("Descr", PropertyType.String).id(24, 278890086618821674L);
        // Second PosHead index, id 2: a hash index on the rstVisit_ID string.
        m.property("rstVisit_ID", PropertyType.String).id(25, 7546796850938422709L).flags(PropertyFlags.INDEX_HASH).indexId(2, 551123313775284193L);
        // TimeStamp is a nullable Long, separate from the Long key Mobile_ID.
        m.property("TimeStamp", PropertyType.Long).id(26, 8606986518227412831L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        m.property("AddRate", PropertyType.Double).id(28, 4785182324862434016L).flags(PropertyFlags.NOT_NULL);
        m.property("AddValue", PropertyType.Double).id(29, 3332801023218371614L).flags(PropertyFlags.NOT_NULL);
        m.property("AddUsed", PropertyType.Int).id(30, 6137836410484784567L).flags(PropertyFlags.NOT_NULL);
        m.property("ItemsAdd", PropertyType.Double).id(31, 8438801622418779417L).flags(PropertyFlags.NOT_NULL);
        m.property("TryToCloseRelatedrstVisit", PropertyType.Bool).id(33, 4070543468178365007L).flags(PropertyFlags.NOT_NULL);
        // Standalone to-many relation. The arguments are relation id 2 and its uid, then the
        // target entity's id and uid, here PosItem with id 5. Such a relation links objects by
        // their Mobile_ID keys.
        m.relation("PosItems", 2, 5207602715383977941L, 5, 6465640547167649506L);
        // Same form, with relation id 3, targeting PosPay, entity 6.
        m.relation("PosPays", 3, 1657486396752009229L, 6, 2806351219169253942L);
        // entityDone closes PosHead. The next mb.entity call starts a fresh EntityBuilder in m.
        m.entityDone();

        // In PosItem the key Mobile_ID has id 31 while ID has 2, and ids 1 and 29 are not used.
        // lastPropertyId 32 is AddRate.
        m = mb.entity("PosItem").id(5, 6465640547167649506L).lastPropertyId(32, 8750821502206218635L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(31, 9181404862076339930L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 7356889321702527472L).flags(PropertyFlags.INDEX_HASH).indexId(3, 3211411232560664372L);
        // PosHead_ID stores a String and has its own hash index, id 4. It is separate from
        // PosHead's PosItems relation, which links by Mobile_ID.
        m.property("PosHead_ID", PropertyType.String).id(3, 8913882674936630941L).flags(PropertyFlags.INDEX_HASH).indexId(4, 4310248555301035282L);
        m.property("Mat_ID", PropertyType.String).id(4, 2680584273081431244L);
        m.property("Qty", PropertyType.Double).id(5, 7153092950211698374L).flags(PropertyFlags.NOT_NULL);
        m.property("UnitPrice", PropertyType.Double).id(6, 3003777813568813214L).flags(PropertyFlags.NOT_NULL);
        m.property("Unit", PropertyType.Int).id(7, 1922585342192892046L).flags(PropertyFlags.NOT_NULL);
        m.property("BonusQty", PropertyType.Double).id(8, 4809404829201996769L).flags(PropertyFlags.NOT_NULL);
        m.property("DiscRate", PropertyType.Double).id(9, 100287833877272708L).flags(PropertyFlags.NOT_NULL);
        m.property("FreeQty", PropertyType.Double).id(10, 7719751610558938745L).flags(PropertyFlags.NOT_NULL);
        m.property("VATRate", PropertyType.Double).id(11, 160401233943737929L).flags(PropertyFlags.NOT_NULL);
        // VATValue is a nullable wrapper, unlike every other Double column of PosItem.
        m.property("VATValue", PropertyType.Double).id(12, 2189960672479651460L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        m.property("Batch", PropertyType.String).id(13, 7729883412270542229L);
        m.property("ProductionDate", PropertyType.Date).id(14, 3433751450465915858L);
        m.property("ExpireDate", PropertyType.Date).id(15, 4862331405374978759L);
        m.property("Length", PropertyType.Double).id(16, 7597631514329367508L).flags(PropertyFlags.NOT_NULL);
        m.property("Width", PropertyType.Double).id(17, 6436417032174555028L).flags(PropertyFlags.NOT_NULL);
        m.property("Height", PropertyType.Double).id(18, 5084377066815296820L).flags(PropertyFlags.NOT_NULL);
        m.property("Area", PropertyType.Double).id(19, 1346661989359068718L).flags(PropertyFlags.NOT_NULL);
        m.property("TheSize", PropertyType.Double).id(20, 8543458016088874797L).flags(PropertyFlags.NOT_NULL);
        m.property("MatCat_ID", PropertyType.String).id(21, 692607516606024976L);
        m.property("MatColor_ID", PropertyType.String).id(22, 2332081225314401467L);
        m.property("MatMeasure_ID", PropertyType.String).id(23, 7606440239471477585L);
        m.property("FactoryCode", PropertyType.String).id(24, 7241403473837885906L);
        m.property("Remarks", PropertyType.String).id(25, 6762766622614979563L);
        m.property("RowOrder", PropertyType.Int).id(26, 2446758182315222171L).flags(PropertyFlags.NOT_NULL);
        m.property("Deleted", PropertyType.Bool).id(27, 8889761953752763606L).flags(PropertyFlags.NOT_NULL);
        m.property("SNo", PropertyType.String).id(28, 1245781994443384013L);
        m.property("Printed", PropertyType.Bool).id(30, 2199596294755681734L).flags(PropertyFlags.NOT_NULL);
        m.property("AddRate", PropertyType.Double).id(32, 8750821502206218635L).flags(PropertyFlags.NOT_NULL);
        m.entityDone();

        // In PosPay, both ID and PosHead_ID are hash-indexed, as index ids 5 and 6. lastPropertyId
        // 9 is RefundAmount.
        m = mb.entity("PosPay").id(6, 2806351219169253942L).lastPropertyId(9, 6843166466637514607L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 446931021376263702L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 2650092979149650803L).flags(PropertyFlags.INDEX_HASH).indexId(5, 7598727925665387311L);
        m.property("PosHead_ID", PropertyType.String).id(3, 1457707674967531038L).flags(PropertyFlags.INDEX_HASH).indexId(6, 8298721608258332174L);
        m.property("PosPayType_ID", PropertyType.String).id(4, 8289725438213462617L);
        m.property("Amount", PropertyType.Double).id(5, 5665685844787120687L).flags(PropertyFlags.NOT_NULL);
        m.property("Cur_ID", PropertyType.String).id(6, 3797346005734707978L);
        // Here CurRate is a primitive double, while PosHead's CurRate is a nullable wrapper, so
        // the two fields map differently.
        m.property("CurRate", PropertyType.Double).id(7, 1699301960328817900L).flags(PropertyFlags.NOT_NULL);
        m.property("Remarks", PropertyType.String).id(8, 5742348010138431844L);
        m.property("RefundAmount", PropertyType.Double).id(9, 6843166466637514607L).flags(PropertyFlags.NOT_NULL);
        m.entityDone();

        // In Mat, ids 1 to 17 follow the listing order with none unused, and lastPropertyId 17 is
        // AddRate.
        m = mb.entity("Mat").id(7, 7459671235719589202L).lastPropertyId(17, 7110738992193930815L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 8793478224485870326L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 6507686541054603759L).flags(PropertyFlags.INDEX_HASH).indexId(7, 6869026236455956893L);
        m.property("NameA", PropertyType.String).id(3, 7372711016498638553L);
        m.property("NameE", PropertyType.String).id(4, 7417475709618537030L);
        m.property("DefaultUnit", PropertyType.Int).id(5, 3095843229572478405L).flags(PropertyFlags.NOT_NULL);
        m.property("U1NameA", PropertyType.String).id(6, 6401966104125246557L);
        m.property("U1NameE", PropertyType.String).id(7, 657533232773034289L);
        m.property("U1Price1", PropertyType.Double).id(8, 3426025590347511646L).flags(PropertyFlags.NOT_NULL);
        m.property("U2NameA", PropertyType.String).id(9, 3825007262419641932L);
        m.property("U2NameE", PropertyType.String).id(10, 8707080817555995624L);
        m.property("U2Price1", PropertyType.Double).id(11, 2653696356284527770L).flags(PropertyFlags.NOT_NULL);
        m.property("U3NameA", PropertyType.String).id(12, 3329981332505649727L);
        m.property("U3NameE", PropertyType.String).id(13, 1781733285615816464L);
        m.property("U3Price1", PropertyType.Double).id(14, 2000237854684959939L).flags(PropertyFlags.NOT_NULL);
        // ByteVector stores a byte array as one value, so the whole image is read whenever a Mat
        // object is loaded.
        m.property("Image", PropertyType.ByteVector).id(15, 1361338350264818368L);
        m.property("VAT", PropertyType.Double).id(16, 8188354195986169898L).flags(PropertyFlags.NOT_NULL);
        // AddRate here is a nullable wrapper, while VAT above is primitive.
        m.property("AddRate", PropertyType.Double).id(17, 7110738992193930815L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        m.entityDone();

        // In MatRemark, Mat_id is a plain String with no index, unlike the hash-indexed ID, which
        // is index 8.
        m = mb.entity("MatRemark").id(8, 3371902816696921513L).lastPropertyId(5, 2543345174045321215L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 7884270948140739938L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 3197671871669444007L).flags(PropertyFlags.INDEX_HASH).indexId(8, 5737069859520680606L);
        m.property("Mat_id", PropertyType.String).id(3, 2936223260250240171L);
        m.property("Remark", PropertyType.String).id(4, 7308351940800199573L);
        m.property("RowOrder", PropertyType.Int).id(5, 2543345174045321215L).flags(PropertyFlags.NOT_NULL);
        m.entityDone();

        // In PosButton, RowOrder has the highest id, 16, even though it is listed before ids 12 to
        // 15, so lastPropertyId points at it.
        m = mb.entity("PosButton").id(9, 6983885102923041804L).lastPropertyId(16, 4743845182791701407L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 380360366683451063L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 5283749411621438873L).flags(PropertyFlags.INDEX_HASH).indexId(9, 9211975954350045173L);
        m.property("PosButtonGroup_ID", PropertyType.String).id(3, 4979491506274169708L);
        m.property("Kind", PropertyType.Int).id(4, 6639662685195063130L).flags(PropertyFlags.NOT_NULL);
        m.property("Mat_ID", PropertyType.String).id(5, 2755876753287452600L);
        m.property("Acc_ID", PropertyType.String).id(6, 2262621803203574720L);
        m.property("SubPosButtonGroup_ID", PropertyType.String).id(7, 6495707071374383630L);
        m.property("NameA", PropertyType.String).id(8, 1498393308834301942L);
        m.property("NameE", PropertyType.String).id(9, 8503816442614523945L);
        m.property("Image", PropertyType.ByteVector).id(10, 8128571833965742719L);
        m.property("Salesman_ID", PropertyType.String).id(11, 8016932943237541751L);
        // Short is a 16-bit type, and NON_PRIMITIVE_TYPE means the field is a nullable Short.
        m.property("RowOrder", PropertyType.Short).id(16, 4743845182791701407L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        m.property("quntity", PropertyType.Int).id(12, 1597550663368774264L).flags(PropertyFlags.NOT_NULL);
        m.property("EditRemark", PropertyType.String).id(13, 4017160495069069300L);
        m.property("note", PropertyType.String).id(14, 3427348959999588282L);
        m.property("unit", PropertyType.Int).id(15, 1779511481749953232L).flags(PropertyFlags.NOT_NULL);
        m.entityDone();

        // PosButtonGroup has five properties and index 10 on ID; lastPropertyId 5 is Image.
        m = mb.entity("PosButtonGroup").id(10, 3401630693605827405L).lastPropertyId(5, 977630385912894140L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 7312949668922753589L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 7610630851065816716L).flags(PropertyFlags.INDEX_HASH).indexId(10, 9022077308527965482L);
        m.property("NameA", PropertyType.String).id(3, 6861127085303996232L);
        m.property("NameE", PropertyType.String).id(4, 2272142299329589921L);
        m.property("Image", PropertyType.ByteVector).id(5, 977630385912894140L);
        m.entityDone();

        // In PosTypePayType, Master has id 10 and is the last property id, yet it is listed before
        // Rate (8) and RowOrder (9). Id 7 is not used.
        m = mb.entity("PosTypePayType").id(11, 5481407794407684823L).lastPropertyId(10, 3934428349128594059L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 7255546425730804291L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 1236136704579795505L).flags(PropertyFlags.INDEX_HASH).indexId(11, 6633221377452446317L);
        m.property("NameA", PropertyType.String).id(3, 5532022130346221569L);
        m.property("NameE", PropertyType.String).id(4, 8594553667595578620L);
        m.property("Cur_Id", PropertyType.String).id(5, 2188958913313714580L);
        // A Bool with NOT_NULL maps to a primitive boolean, which reads false when never set.
        m.property("AllowReturn", PropertyType.Bool).id(6, 4187861645808539979L).flags(PropertyFlags.NOT_NULL);
        m.property("Master", PropertyType.Bool).id(10, 3934428349128594059L).flags(PropertyFlags.NOT_NULL);
        m.property("Rate", PropertyType.Double).id(8, 203740215558236858L).flags(PropertyFlags.NOT_NULL);
        m.property("RowOrder", PropertyType.Int).id(9, 566909044068610049L).flags(PropertyFlags.NOT_NULL);
        m.entityDone();

        // In rstSection, ID has neither an INDEX_HASH flag nor an indexId. Among the ID columns
        // here only Settings' ID shares this, so a query by this ID has no index to use.
        m = mb.entity("rstSection").id(12, 3754352684560854801L).lastPropertyId(6, 8552953119829636534L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 5686300119427220721L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 5053526096557901728L);
        m.property("Code", PropertyType.Int).id(3, 991655815713996331L).flags(PropertyFlags.NOT_NULL);
        m.property("NameA", PropertyType.String).id(4, 1706562539207268662L);
        m.property("NameE", PropertyType.String).id(5, 253833411633605210L);
        // Float stores a 32-bit value, and NOT_NULL matches a primitive float field.
        m.property("SizeTable", PropertyType.Float).id(6, 8552953119829636534L).flags(PropertyFlags.NOT_NULL);
        m.entityDone();

        // In rstTable, rstVisit_ID (8) is the highest id and is listed before Status (7); id 6 is
        // not used. Only ID is indexed, as index 12.
        m = mb.entity("rstTable").id(13, 6907145164057095462L).lastPropertyId(8, 4143274839336538271L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 2575459493258979590L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 7624159879457387006L).flags(PropertyFlags.INDEX_HASH).indexId(12, 7357238301200823982L);
        m.property("Code", PropertyType.Int).id(3, 6041026100974618183L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        m.property("Person_Number", PropertyType.Int).id(4, 1860056633817216854L).flags(PropertyFlags.NOT_NULL);
        m.property("rstSection_ID", PropertyType.String).id(5, 6424911657884113898L);
        m.property("rstVisit_ID", PropertyType.String).id(8, 4143274839336538271L);
        // Status and Code are nullable Integer fields, while Person_Number is a primitive int.
        m.property("Status", PropertyType.Int).id(7, 1695476892945377476L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        m.entityDone();

        // In rstTableAction, ID and rstVisit_ID are hash-indexed as 13 and 14. Code, with id 14,
        // is the last property id, and id 13 is not used.
        m = mb.entity("rstTableAction").id(14, 6298369571487776706L).lastPropertyId(14, 3176640295724219799L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 7994405216791553641L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 3508499920718296102L).flags(PropertyFlags.INDEX_HASH).indexId(13, 2335860895476545623L);
        m.property("RowOrder", PropertyType.Int).id(3, 7428573498312305318L).flags(PropertyFlags.NOT_NULL);
        m.property("rstTable_ID", PropertyType.String).id(4, 1524454973188991706L);
        m.property("rstTableActionType_ID", PropertyType.String).id(5, 8755890687866227260L);
        m.property("StartDateTime", PropertyType.Date).id(6, 7735737648174410304L);
        m.property("ActionDuration", PropertyType.Date).id(7, 3087886408147345094L);
        m.property("StartRemarks", PropertyType.String).id(8, 2636265169035757080L);
        m.property("rstVisit_ID", PropertyType.String).id(9, 5158473271632324359L).flags(PropertyFlags.INDEX_HASH).indexId(14, 2009660124759918412L);
        m.property("EndDateTime", PropertyType.Date).id(10, 7035283642707850115L);
        m.property("EndRemarks", PropertyType.String).id(11, 8661727849384732998L);
        m.property("Remarks", PropertyType.String).id(12, 3417882715128950480L);
        m.property("Code", PropertyType.Int).id(14, 3176640295724219799L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        m.entityDone();

        // In rstVisit, listing order differs from id order: rstSection_ID (20), rstVisitType_ID
        // (22) and Code2 (23) sit among lower ids. The highest id is Edit at 24, and id 19 is not
        // used.
        m = mb.entity("rstVisit").id(15, 776448854689784673L).lastPropertyId(24, 5105084580745069995L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 8594424426852909185L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 8928673772352613067L).flags(PropertyFlags.INDEX_HASH).indexId(15, 6458186126363591384L);
        m.property("AgentAcc_ID", PropertyType.String).id(3, 3225332128918068833L);
        m.property("rstSection_ID", PropertyType.String).id(20, 1449872123316016755L);
        m.property("rstVisitType_ID", PropertyType.String).id(22, 2474361967881063359L);
        m.property("Mr", PropertyType.String).id(4, 7795136958778953013L);
        m.property("StartRequestDateTime", PropertyType.Date).id(5, 2929347616079557338L);
        m.property("StartRequestRemarks", PropertyType.String).id(6, 8272581130960353424L);
        m.property("EndRequestRemarks", PropertyType.String).id(7, 6287582446606276685L);
        m.property("EndRequestDateTime", PropertyType.Date).id(8, 8945958169511544620L);
        m.property("StartReserve", PropertyType.Date).id(9, 5978715114120426539L);
        m.property("EndReserve", PropertyType.Date).id(10, 3706810487748461881L);
        m.property("ReserveRemarks", PropertyType.String).id(11, 3995488150236061668L);
        m.property("StartDateTime", PropertyType.Date).id(12, 2436726660954052498L);
        m.property("EndDateTime", PropertyType.Date).id(13, 7603507197904131287L);
        m.property("Code", PropertyType.Int).id(14, 2613121970294448333L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        m.property("Code2", PropertyType.String).id(23, 4320117456970382933L);
        m.property("Remarks", PropertyType.String).id(15, 7643600355201010176L);
        m.property("PersonNo", PropertyType.Int).id(16, 4262605836192542000L).flags(PropertyFlags.NOT_NULL);
        m.property("Type", PropertyType.Int).id(17, 7569915471272897800L).flags(PropertyFlags.NOT_NULL);
        m.property("SeLevel", PropertyType.Byte).id(21, 8487331412978394389L).flags(PropertyFlags.NOT_NULL);
        m.property("TimeStamp", PropertyType.Long).id(18, 2988201305637248630L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // Edit has the highest id, 24, which is why lastPropertyId above points at it.
        m.property("Edit", PropertyType.Bool).id(24, 5105084580745069995L).flags(PropertyFlags.NOT_NULL);
        // rstVisit's relations are PosHeads (relation 5) to PosHead (entity 4) and rstTableActions
        // (relation 6) to rstTableAction (entity 14). These link by Mobile_ID, independent of the
        // rstVisit_ID strings that both targets also store.
        m.relation("PosHeads", 5, 2855805907571687840L, 4, 158092847045414605L);
        m.relation("rstTableActions", 6, 7590343621767327675L, 14, 6298369571487776706L);
        m.entityDone();

        // Acc has eight properties with ids 1 to 8 in listing order. ID is index 16, and Root is
        // last at 8.
        m = mb.entity("Acc").id(16, 7553507098585928485L).lastPropertyId(8, 7776227263339363320L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 5226648183197881891L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 655593558152180595L).flags(PropertyFlags.INDEX_HASH).indexId(16, 2782662903637545148L);
        m.property("NameA", PropertyType.String).id(3, 8624153978854416082L);
        m.property("NameE", PropertyType.String).id(4, 1560865637360433885L);
        m.property("Code", PropertyType.String).id(5, 9138804331337223630L);
        m.property("ParentAcc_ID", PropertyType.String).id(6, 3870561268938869475L);
        m.property("childs", PropertyType.Int).id(7, 9036612229894747784L).flags(PropertyFlags.NOT_NULL);
        m.property("Root", PropertyType.Bool).id(8, 7776227263339363320L).flags(PropertyFlags.NOT_NULL);
        m.entityDone();

        // BillType has ids 1 to 24 in listing order. Its ID carries index 17, the highest index
        // id, which lastIndexId below must match.
        m = mb.entity("BillType").id(17, 3113672806955107832L).lastPropertyId(24, 4715142144129646922L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 3726522653471262857L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 1653887952944774496L).flags(PropertyFlags.INDEX_HASH).indexId(17, 4508321346023229176L);
        m.property("Code", PropertyType.Int).id(3, 4900936088506901246L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        m.property("NameA", PropertyType.String).id(4, 6507761643792544550L);
        m.property("NameE", PropertyType.String).id(5, 837529228269510330L);
        m.property("OptHandleVAT", PropertyType.Int).id(6, 288097662369199767L).flags(PropertyFlags.NOT_NULL);
        m.property("OptHandleTTC", PropertyType.Bool).id(7, 1122797758030194626L).flags(PropertyFlags.NOT_NULL);
        m.property("OptHandleVATBillItemsValueOnly", PropertyType.Int).id(8, 4175992470700817667L).flags(PropertyFlags.NOT_NULL);
        m.property("OptHandelBonusVAT", PropertyType.Bool).id(9, 701458641720593134L).flags(PropertyFlags.NOT_NULL);
        m.property("AgentAcc_ID", PropertyType.String).id(10, 3252632509922016401L);
        m.property("CashAcc_ID", PropertyType.String).id(11, 2134284166101489358L);
        m.property("Store_ID", PropertyType.String).id(12, 5545382787563721226L);
        m.property("Cur_ID", PropertyType.String).id(13, 2950080958825472302L);
        m.property("DebitCostCenter_ID", PropertyType.String).id(14, 7274624087931171644L);
        m.property("CreditCostCenter_ID", PropertyType.String).id(15, 1301214530191633372L);
        m.property("Salesman_ID", PropertyType.String).id(16, 685117994530401901L);
        m.property("BillAcc_ID", PropertyType.String).id(17, 7064479944232012254L);
        m.property("DiscAcc_ID", PropertyType.String).id(18, 6273916458628831374L);
        m.property("AddAcc_ID", PropertyType.String).id(19, 7371525367841918350L);
        m.property("VATAcc_ID", PropertyType.String).id(20, 4109775209950752171L);
        m.property("CostAcc_ID", PropertyType.String).id(21, 6544891303271652429L);
        m.property("StockAcc_ID", PropertyType.String).id(22, 7299777455610541613L);
        // DefaultPrice and BillPayType are nullable Integer fields here, while PosHead's
        // BillPayType is a primitive int.
        m.property("DefaultPrice", PropertyType.Int).id(23, 4941951324736083109L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        m.property("BillPayType", PropertyType.Int).id(24, 4715142144129646922L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        m.entityDone();

        // Settings, like rstSection, has no index on ID. Its entity id, 18, is the highest,
        // matching lastEntityId.
        m = mb.entity("Settings").id(18, 7973436077787560320L).lastPropertyId(7, 4286986205608304119L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        m.property("Mobile_ID", PropertyType.Long).id(1, 7532047003996068236L).flags(PropertyFlags.ID);
        m.property("ID", PropertyType.String).id(2, 7251356718253137112L);
        m.property("Name", PropertyType.String).id(3, 7904356074508567187L);
        m.property("Value", PropertyType.String).id(4, 3343472101690820102L);
        m.property("Code", PropertyType.String).id(5, 5184068052865539861L);
        m.property("User_ID", PropertyType.String).id(6, 5301357182731616518L);
        m.property("Default", PropertyType.Bool).id(7, 4286986205608304119L).flags(PropertyFlags.NOT_NULL);
        m.entityDone();

        // These three calls must name the highest entity, index and relation ids with their uids:
        // Settings (18), BillType's ID index (17) and rstVisit's rstTableActions (6). Any new
        // entity, index or relation needs an id above these, and this line must be updated to
        // match.
        mb.lastEntityId(18, 7973436077787560320L);
        mb.lastIndexId(17, 4508321346023229176L);
        mb.lastRelationId(6, 7590343621767327675L);
        // build() turns everything declared above into the byte array that BoxStoreBuilder takes.
        return mb.build();
    }
}
