package jp.ac.calronor.jvo.infra.lang;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceCoordsType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.adql.intr.TimestampType;

/**
 * STC Parser を保持するクラスです．<BR>
 * <P>
 * 
 * 以下の状態をもちます．
 * <li>座標系 : frame    : POSITION
 *               name     : FK5 / FK4 / ICRS / GALACTIC / ECLIPTIC
 *               equinox  : 
 * <li>分解能    : resolution  : 10pc
 * <li>フィルファクター : fillFactor : 0.05
 */
public abstract class STCParser {
    /**
     * ADQL Object を作成する Object Factory です．
     */
    protected ObjectFactory factory;

    /**
     * 座標系であることを示すクラスです．
     *
     */
    protected class Frame {
	/**
	 * Both stay null until a parser assigns them.
	 */
	protected String name = null;
	protected String equinox = null;
    }

    /**
     * STC をパースして SpaceRegionType を得ます．
     * @return SpaceRegionType
     */
    public abstract SpaceRegionType parseSpaceRegion() throws ParseException;


    /**
     * STC の TimeSubPhrase をパースして TimestampType を得ます．
     * @return TimestampType
     */
    public abstract TimestampType parseTimeSubPhrase() throws ParseException;

    /**
     * STC の SpaceSubPhrase をパースして SpaceCoordsType を得ます．
     * @return SpaceCoordsType
     */
    public abstract SpaceCoordsType parseSpaceCoords() throws ParseException;

    
    /**
     * ObjectFactory を変更します．
     * デフォルトの ObjectFactory を新しい ObjectFactory として使用します．
     *
     * @throws ADQLException ObjectFactory　の 生成に失敗した場合に発生します．
     */
    public void setFactory() throws ADQLException {
        ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory();
        // The field changes only if createFactory succeeds, so a failure keeps the old factory.
        this.factory = factory;
    }

    /**
     * ObjectFactory を変更します．
     * @param packageName 新しい ObjectFactory のパッケージ名
     * @throws ADQLException ObjectFactory　の 生成に失敗した場合に発生します．
     */
    public void setFactory(String packageName) throws ADQLException {
        ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(packageName);
        this.factory = factory;
    }

    /**
     * ObjectFactory を変更します．
     * @param factory 新しい ObjectFactory
     */
    public void setFactory(ObjectFactory factory) throws ADQLException {
        // Null is allowed here. The next getFactory call then creates the default factory in its
        // place.
        this.factory = factory;
    }

    /**
     * ObjectFactory を取得します．
     * @return ObjectFactory
     * @throws ADQLException ObjectFactory　の 生成に失敗した場合に発生します．
     */
    public ObjectFactory getFactory() throws ADQLException {
        // This is the only place where a missing factory is created automatically.
        if (factory == null) {
            setFactory();
        }
        return factory;
    }
}
