package jp.ac.calronor.jvo.infra.util;

/**
 * 簡易ストップウォッチ.<br>
 * <br>
 * ＜クリティカルセクション＞<br>
 * なし<br>
 * <br>
 */
public class StopWatch {
	/** 開始時刻 */
	private long startTime = 0;

	/** 停止時刻 */
	private long endTime = 0;

	/**
	 * コンストラクタ.<br>
	 */
	public StopWatch() {
		startTime = 0;
		endTime = 0;
	}

	/**
	 * 開始.
	 * 
	 * @return 開始時刻(nsec)
	 */
	public long start() {
		// Clearing endTime reopens the watch, because 0 marks "not stopped" in both stop() and
		// getNanos().
		startTime = System.nanoTime();
		endTime = 0;
		return startTime;
	}

	/**
	 * 停止.
	 * 
	 * @return 停止時刻(nsec)
	 */
	public long stop() {
		// Only the first stop after start records a time; later calls return that same value.
		if (endTime == 0) {
			endTime = System.nanoTime();
		}
		return endTime;
	}

	/**
	 * 経過時間の取得.
	 * 
	 * @return 経過時間(nsec)
	 */
	public long getNanos() {
		// While running, each call reads the counter again, so successive results keep growing.
		if (endTime == 0) {
			// 停止していない場合
			long current = System.nanoTime();
			if(current < startTime) {
				return Long.MAX_VALUE - startTime + current;
			}else {
				return current - startTime;
			}
		}
		// 停止中の場合
		if (endTime < startTime) {
			return Long.MAX_VALUE - startTime + endTime;
		}else {
			return endTime - startTime;
		}
	}
	
	/**
	 * 経過時間の取得.
	 * 
	 * @return 経過時間(msec)
	 */
	public long getMillis() {
		return getNanos() / 1000000;
	}
	
	/**
	 * 経過時間の取得.
	 * 
	 * @return 経過時間(sec)
	 */
	public long getSeconds() {
		return getMillis() / 1000;
	}

}
