/*
 * Maps a VO standard to a proxy class named in configuration and creates a new instance of it.
 * getProxy turns the standard into a property key with getKey, looks up the class name in
 * JVOProperties, then loads and instantiates that class by reflection. The configured class
 * therefore needs a public no-argument constructor and must implement ServiceProxy. The manager
 * itself is a lazily created single instance with no other state.
 */
package jp.ac.calronor.jvo.infra.net;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

/**
 * Get instance of proper protocol supporter.
 */
public class ServiceProxyManager {

	/*
	 * 単一宣言
	 */
	private static ServiceProxyManager instance = null;

	private ServiceProxyManager() {
	}

	/**
	 * Creates the manager on the first call and returns that same object on every later call.
	 */
	public static ServiceProxyManager getInstance() {
		if (instance == null) {
			instance = new ServiceProxyManager();
		}
		return instance;
	}

	/**
	 * VO標準に準拠した形式でサービスノードを呼び出すための ServiceProxy インスタンスを取得する。
	 * プロパティ service.proxy.[ タイプ ] = [ クラス名 ] のクラスを生成して返す。
	 * 
	 * @param standard VO標準
	 * @return ServiceProxy の実装クラスのインスタンス
	 * @throws VOException クラス名が取得できない、またはインスタンスを生成できない場合
	 */
	public ServiceProxy getProxy(VOStandard standard) throws VOException {
		// プロパティ
		JVOProperties prop = JVOProperties.getInstance();

		// A null standard is treated as a caller error and raises IllegalArgumentException, not
		// VOException.
		if (standard == null) {
			String msg = "standard is null.";
			JVOLogger.error(msg);
			throw new IllegalArgumentException(msg);
		}

		String key = getKey(standard);
		// For example, VOStandard.TAP gives the key service.proxy.TAP, and the property value
		// under that key is taken as a fully qualified class name. An absent property yields null,
		// which leads to the VOException below.
		String className = prop.getProperty(key);

		if (className == null) {
			JVOLogger.error("Can't get className. key=[" + key + "]");
			throw new VOException("Can't get className. key=[" + key + "]");
		}

		try {
			// A missing class, a failing constructor, or a class that is not a ServiceProxy (the
			// cast fails) all land in the catch. Each comes out as a VOException with the original
			// exception attached as its cause.
			Class clazz = Class.forName(className);
			return (ServiceProxy) clazz.newInstance();

		} catch (Exception e) {
			JVOLogger.error("Can't create proxy instance. message=["
					+ e.getMessage() + "]", e);
			throw new VOException("Can't create proxy instance. message=["
					+ e.getMessage() + "]", e);
		}
	}

	/**
	 * 
	 * @param standard VO標準
	 * @return プロキシクラス名のプロパティキー
	 */
	private String getKey(VOStandard standard) {
		String key = null;
		if (VOStandard.CONESEARCH.equals(standard)) {
			key = "service.proxy.ConeSearch";

		} else if (VOStandard.SIA.equals(standard)) {
			key = "service.proxy.SIAP";

		} else if (VOStandard.SSA.equals(standard)) {
			key = "service.proxy.SSAP";

		} else if (VOStandard.TAP.equals(standard)) {
			key = "service.proxy.TAP";

		} else if (VOStandard.SKYNODE.equals(standard)) {
			key = "service.proxy.SkyNode";

		} else {
			// Any standard outside the five listed raises IllegalArgumentException, so a standard
			// needs its own branch here before getProxy can serve it.
			String msg = "Unknown VO standard : " + standard;
			JVOLogger.error("*** error : " + msg);
			throw new IllegalArgumentException(msg);
		}
		return key;
	}
}
