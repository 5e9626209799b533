/*
 * Runs operating-system commands through /bin/sh -c, building one command line from a command path
 * and an argument string. The copy, move, remove and link helpers join their operands with spaces
 * and pass them to the boolean execute, which returns true on exit status zero and otherwise
 * throws a CommandException carrying the first stderr line. The shundbackup and shundrecover
 * helpers call their command with -b, then run a sudo copy, then call it with -e, or with -c if
 * the copy failed. The int-returning execute overloads refuse <, > and | and hand the exit status
 * back instead of throwing. Host names come from uname -n and are cached in static fields after
 * the first call.
 */
package jp.ac.calronor.jvo.infra.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.StringTokenizer;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * <p>
 * OS上のコマンドを実行するための共通ユーティリティ。
 * <p>
 * 本クラスは、処理実行/コマンド実行スクリプトを実行するための機能を提供する。<br>
 * 引数のチェックのみを行い、実際の機能はスクリプトに対するリクエストだけを行う。
 * 
 */
public final class CommandUtilities {

	/**
	 * デフォルトのエンコーディング
	 */
	public static final String DEFAULT_ENCODING = System
			.getProperty("file.encoding");

	/**
	 * コピーコマンド。
	 */
	public static final String COPY_COMMAND = "/bin/cp";

	/**
	 * 移動コマンド。
	 */
	public static final String MOVE_COMMAND = "/bin/mv";

	/**
	 * 削除コマンド。
	 */
	public static final String REMOVE_COMMAND = "/bin/rm";

	/**
	 * ソフトリンク作成コマンド。
	 */
	public static final String SYMLINK_COMMAND = "/bin/ln";

	/**
	 * ファイル群バックアップ コマンド。
	 */
	public static final String SHUND_BACKUP_COMMAND = "/opt/FJSVshnsk/bin/shundbackup";
	/**
	 * ファイル群リカバリ コマンド。
	 */
	public static final String SHUND_RECOVER_COMMAND = "/opt/FJSVshnsk/bin/shundrecover";
	/**
	 * ファイル群エクスポート コマンド。
	 */
	public static final String JVO_SHUNDEXPORT_COMMAND = "/home/jvo/registry-v1/bin/jvo_shundexport";
	/**
	 * sudo実行時にコマンドの前に付ける文字列。
	 */
	private static final String SUDO_OPTION = "sudo";

	/**
	 * ホスト名
	 */
	private static String hostName = null;
	/**
	 * ホスト名 full
	 */
	private static String hostNameLong = null;

	/**
	 * 指定されたファイルをコピーする。
	 * 
	 * @param source
	 *            コピー対象のファイル名。
	 * @param target
	 *            コピー先のファイル名。
	 * @param option
	 *            指定オプション。
	 * @return コマンド実行結果。実行されたコマンドのEXIT値がゼロであればtrue。ゼロ以外の場合は例外が発生する。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static boolean copy(final String[] source, final String target,
			final String option) throws CommandException {

		// Delegates to the private overload with isSudo false, so the copy runs as the current
		// user.
		return copy(source, target, option, false);
	}

	/**
	 * 指定されたファイルをコピーする。
	 * 
	 * @param source
	 *            コピー対象のファイル名。
	 * @param target
	 *            コピー先のファイル名。
	 * @param option
	 *            指定オプション。
	 * @param isSudo sudoするか否か
	 * @return コマンド実行結果。実行されたコマンドのEXIT値がゼロであればtrue。ゼロ以外の場合は例外が発生する。
	 * @throws CommandException コマンド実行後開始時に例外が発生
	 */
	private static boolean copy(final String[] source, final String target,
			final String option, final boolean isSudo)
			throws CommandException {

		// The option string starts the argument list, so an empty option yields a leading space:
		// option "" with source {a} and target b gives " a b", which the shell ignores.
		StringBuffer argument = new StringBuffer(option);
		// Operands are appended as given, so /bin/sh splits and expands them; callers that need
		// literal names must pass strings already quoted, as shundbackup does.
		for (int i = 0; i < source.length; i++) {
			argument.append(" ").append(source[i]);
		}
		argument.append(" ").append(target);
		String command = null;
		// With sudo the prefix becomes part of the command text, e.g. "sudo /bin/cp", and /bin/sh
		// runs the whole line.
		if (isSudo) {
			command = SUDO_OPTION + " " + COPY_COMMAND;
		} else {
			command = COPY_COMMAND;
		}

		// Returns true or throws; a non-zero exit never reaches the caller as false.
		return execute(command, argument.toString());
	}

	/**
	 * 指定されたファイルを移動する。
	 * 
	 * @param source
	 *            移動対象のファイル名。
	 * @param target
	 *            移動先のファイル名。
	 * @param option
	 *            指定オプション。
	 * @return コマンド実行結果。実行されたコマンドのEXIT値がゼロであればtrue。ゼロ以外の場合は例外が発生する。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static boolean move(final String[] source, final String target,
			final String option) throws CommandException {

		// Built like copy: option, each source, then target. Option "-f", sources {x, y} and
		// target d give "-f x y d".
		StringBuffer argument = new StringBuffer(option);
		for (int i = 0; i < source.length; i++) {
			argument.append(" ").append(source[i]);
		}
		argument.append(" ").append(target);

		return execute(MOVE_COMMAND, argument.toString());
	}

	/**
	 * 指定されたファイルを削除する。<br>
	 * 
	 * @param target
	 *            削除対象のファイル名。
	 * @param option
	 *            指定オプション。
	 * @return コマンド実行結果。実行されたコマンドのEXIT値がゼロであればtrue。ゼロ以外の場合は例外が発生する。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static boolean remove(final String target[], final String option)
			throws CommandException {

		// No separate target follows the loop, so every element is an rm operand, and an empty
		// array leaves only the option.
		StringBuffer argument = new StringBuffer(option);
		for (int i = 0; i < target.length; i++) {
			argument.append(" ").append(target[i]);
		}

		return execute(REMOVE_COMMAND, argument.toString());
	}

	/**
	 * 指定されたファイルにシンボリックリンクを張る。
	 * 
	 * @param source
	 *            リンク元のフルパスのファイル名。
	 * @param target
	 *            本体ファイル名。
	 * @param option
	 *            オプション。
	 * @return コマンド実行結果。実行されたコマンドのEXIT値がゼロであればtrue。ゼロ以外の場合は例外が発生する。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static boolean link(final String[] source, final String target,
			final String option) throws CommandException {

		// Same order as copy, so ln receives the option, the sources, then target as the last
		// operand.
		StringBuffer argument = new StringBuffer(option);
		for (int i = 0; i < source.length; i++) {
			argument.append(" ").append(source[i]);
		}
		argument.append(" ").append(target);

		return execute(SYMLINK_COMMAND, argument.toString());
	}

	/**
	 * 指定されたディレクターのファイル群をバックアップする。<br>
	 * 
	 * @param directorName
	 *            ディレクター名
	 * @param datafilefolder
	 *            podのROOTフォルダ。
	 * @param backupdir
	 *            バッカップ先ディレクトリ名。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static void shundbackup(final String directorName,
			final String datafilefolder, final String backupdir)
			throws CommandException {

		// Null arguments are logged and raise the unchecked IllegalArgumentException, not
		// CommandException, so a caller catching only CommandException will not see them.
		if (directorName == null) {
			JVOLogger.error("directorName is null");
			throw new IllegalArgumentException("directorName is null");
		}

		if (datafilefolder == null) {
			JVOLogger.error("datafilefolder is null");
			throw new IllegalArgumentException("datafilefolder is null");
		}
		if (backupdir == null) {
			JVOLogger.error("backupdir is null");
			throw new IllegalArgumentException("backupdir is null");
		}

		// バックアップ開始

		String argument = "-s " + quote(directorName) + " -b";
		// One command path serves all three phases; only the flag after the quoted name changes:
		// -b at start, -c when the copy fails, -e at the end.
		String command = SUDO_OPTION + " " + SHUND_BACKUP_COMMAND;

		// If the -b call fails, its CommandException propagates and no copy is attempted.
		execute(command, argument);
		StringBuffer sb = new StringBuffer();
		// The directory part is quoted but the * stays outside the quotes so /bin/sh expands it.
		// For example, folder /data and name d1 give '/data/d1/'*.
		sb.append(quote(datafilefolder + "/" + directorName + "/"))
				.append("*");
		String[] source = new String[] { sb.toString() };
		String target = quote(backupdir + "/");
		// The single-space option only adds spacing before the operands, so cp runs without flags.
		String option = " ";

		try {
			// Any exception from the copy, including the CommandException for a non-zero cp exit,
			// leads to the -c call and is rethrown wrapped. If that -c call itself throws, its
			// exception leaves the method instead, and the log line and wrapping are skipped.
			copy(source, target, option, true);
		} catch (Exception e) {
			// バックアップ失敗
			argument = "-s " + quote(directorName) + " -c";
			execute(command, argument);
			JVOLogger.error("shundbackup command is failed.", e);
			throw new CommandException(e.getMessage(), e);
		}

		// バックアップ終了
		argument = "-s " + quote(directorName) + " -e";
		// Reached only when the copy succeeded.
		execute(command, argument);
	}

	/**
	 * 指定されたディレクターのファイル群をバックアップからリカバリする。<br>
	 * 
	 * @param directorName
	 *            ディレクター名
	 * @param datafilefolder
	 *            podのROOTフォルダ。
	 * @param backupdir
	 *            バッカップ元ディレクトリ名。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static void shundrecover(final String directorName,
			final String datafilefolder, final String backupdir)
			throws CommandException {

		// Same null checks as shundbackup, with the same unchecked exception.
		if (directorName == null) {
			JVOLogger.error("directorName is null");
			throw new IllegalArgumentException("directorName is null");
		}

		if (datafilefolder == null) {
			JVOLogger.error("datafilefolder is null");
			throw new IllegalArgumentException("datafilefolder is null");
		}
		if (backupdir == null) {
			JVOLogger.error("backupdir is null");
			throw new IllegalArgumentException("backupdir is null");
		}

		// リカバリ開始

		String argument = "-s " + quote(directorName) + " -b";
		String command = SUDO_OPTION + " " + SHUND_RECOVER_COMMAND;

		execute(command, argument);
		// This is the reverse of shundbackup: the contents of backupdir/name/ go into
		// datafilefolder/name/, and the * again stays unquoted for shell expansion.
		String[] source = new String[] { quote(backupdir + "/" + directorName + "/") + "*" };
		String target = quote(datafilefolder + "/" + directorName + "/");
		// As in shundbackup, the option carries only spaces, so cp gets no flags.
		String option = "  ";

		try {
			copy(source, target, option, true);
		} catch (Exception e) {
			// リカバリ失敗
			argument = "-s " + quote(directorName) + " -c";
			execute(command, argument);
			JVOLogger.error("shundrecover command is failed.", e);
			throw new CommandException(e.getMessage(), e);
		}

		// リカバリ終了
		argument = "-s " + quote(directorName) + " -e -p";
		// The end call adds -p after -e, unlike shundbackup.
		execute(command, argument);
	}

	/**
	 * 指定されたディレクターのファイル群をエクスポートする。<br>
	 * 
	 * @param directorName
	 *            ディレクター名。
	 * @param datafile
	 *            出力先ファイル。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static void jvoshundexport(String directorName, final String datafile)
			throws CommandException {

		if (directorName == null) {
			JVOLogger.error("directorName is null");
			throw new IllegalArgumentException("directorName is null");
		}

		if (datafile == null) {
			JVOLogger.error("datafile is null");
			throw new IllegalArgumentException("datafile is null");
		}

		// A configured shund.export property replaces the built-in path; only a null property
		// falls back to JVO_SHUNDEXPORT_COMMAND.
		String cmdpath = JVOProperties.getInstance().getProperty("shund.export");
		if (cmdpath == null) {
			cmdpath = JVO_SHUNDEXPORT_COMMAND;
		}

		// Both values are single-quoted, so spaces and quotes in them reach the command as one
		// argument each.
		String argument = quote(directorName) + " " + quote(datafile);
		String command = SUDO_OPTION + " " + cmdpath;

		StringBuffer stdOut = new StringBuffer();
		StringBuffer stdErr = new StringBuffer();

		// This int overload does not throw on a non-zero exit, so the check below raises a
		// CommandException carrying the whole stderr text and the status. That overload also
		// refuses <, > and | anywhere in the joined line, even inside the quotes added above.
		int status = execute(command, argument, stdOut, stdErr);
		JVOLogger.trace("stdout=" + stdOut);
		JVOLogger.trace("stderr=" + stdErr);
		if (status != 0) {
			throw new CommandException(stdErr.toString(), status);
		}
	}

	/**
	 * 指定されたコマンドを実行するコマンド。
	 * 
	 * @param command
	 *            コマンド
	 * @param argument
	 *            コマンドの引数
	 * @return コマンド実行結果。実行されたコマンドのEXIT値がゼロであればtrue。ゼロ以外の場合は例外が発生する。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static boolean execute(final String command, final String argument)
			throws CommandException {

		// Passes a null stdout buffer; the full overload substitutes a throwaway one, so output is
		// read and discarded.
		return execute(command, argument, null);
	}

	/**
	 * 指定されたコマンドを実行するコマンド。
	 * 
	 * @param command
	 *            コマンド
	 * @param argument
	 *            コマンドの引数
	 * @param stdOut
	 *            標準出力
	 * @return コマンド実行結果。実行されたコマンドのEXIT値がゼロであればtrue。ゼロ以外の場合は例外が発生する。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static boolean execute(final String command, final String argument,
			StringBuffer stdOut) throws CommandException {

		// A null encoding is replaced by DEFAULT_ENCODING in the full overload.
		return execute(command, argument, stdOut, (String) null);
	}

	/**
	 * 指定されたコマンドを実行するコマンド。
	 * 
	 * @param command
	 *            コマンド
	 * @param argument
	 *            コマンドの引数
	 * @param stdOut
	 *            標準出力
	 * @param enc
	 *            エンコード
	 * @return コマンド実行結果。実行されたコマンドのEXIT値がゼロであればtrue。ゼロ以外の場合は例外が発生する。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static boolean execute(final String command, final String argument,
			StringBuffer stdOut, final String enc) throws CommandException {

		// Null envp and workDir make Runtime.exec pass on the current process's environment and
		// working directory.
		return execute(command, argument, stdOut, enc, (String[]) null,
				(File) null);
	}

	/**
	 * 指定されたコマンドを実行するコマンド。
	 * 
	 * @param command
	 *             コマンド
	 * @param argument
	 *             コマンドの引数
	 * @param stdOut
	 *             標準出力
	 * @param enc
	 *             エンコード
	 * @param envp
	 *             環境変数（nullの場合は現在のプロセスの環境を引き継ぐ）
	 * @param workDir
	 *             作業ディレクトリ（nullの場合は現在のプロセスの作業ディレクトリ）
	 * @return コマンド実行結果。実行されたコマンドのEXIT値がゼロであればtrue。ゼロ以外の場合は例外が発生する。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static boolean execute(String command, final String argument,
			StringBuffer stdOut, final String enc, final String[] envp,
			final File workDir) throws CommandException {

		InputStream is = null;
		InputStream is2 = null;
		InputStreamReader isr = null;
		InputStreamReader isr2 = null;
		BufferedReader br = null;
		BufferedReader br2 = null;
		Process process = null;
		Runtime runtime = Runtime.getRuntime();
		// A null buffer is allowed, but output is still drained so the child does not stall on a
		// full pipe.
		if (stdOut == null) {
			stdOut = new StringBuffer();
		}
		String charEnc = enc;
		if (charEnc == null) {
			charEnc = DEFAULT_ENCODING;
		}

		int status = 0;
		StringBuffer stdErr;

		// Checked before the argument is joined, so an empty command is refused even when an
		// argument is given.
		if (command == null || command.length() == 0) {
			throw new CommandException("command not defined: " + command);
		}

		// With a null argument the command stays as given; otherwise one space joins the two.
		if (argument != null) {
			command = new StringBuffer(command).append(" ").append(argument)
			.toString();
		}
		boolean retVal = false;

		try {
			JVOLogger.debug("execute command: " + command);
			// Going through /bin/sh -c lets the string use globbing, quoting and the sudo prefix.
			// Unlike the int overloads, this method does not refuse <, > or |.
			String[] s = new String[3];
			s[0] = "/bin/sh";
			s[1] = "-c";
			s[2] = command;
			process = runtime.exec(s, envp, workDir);

			is = process.getInputStream();
			// Only stdout is decoded with charEnc; stderr uses the platform default charset.
			isr = new InputStreamReader(is, charEnc);
			br = new BufferedReader(isr);
			is2 = process.getErrorStream();
			isr2 = new InputStreamReader(is2);
			br2 = new BufferedReader(isr2);
			stdErr = new StringBuffer();
			// stderr is drained on a second thread while this thread reads stdout, so neither pipe
			// can fill up and stall the child.
			Thread errReader = readInBackground(br2, stdErr);

			int c;
			while ((c = br.read()) != -1) {
				stdOut.append((char) c);
			}
			// Joining ensures stdErr is complete before it is used below; waitFor then guarantees
			// the process has ended before exitValue is read.
			errReader.join();
			process.waitFor();
			status = process.exitValue();

		} catch (IOException e) {
			JVOLogger.error(e.getMessage(), e);
			// Only the message travels in the CommandException; the cause is logged here but not
			// attached.
			throw new CommandException(e.getMessage());
		} catch (InterruptedException e) {
			JVOLogger.error(e.getMessage(), e);
			throw new CommandException(e.getMessage());
		} finally {
			// An IOException from any close is logged, not thrown, and the remaining closes in
			// this block are skipped.
			try {
				if (br != null) {
					br.close();
					br = null;
				}
				if (isr != null) {
					isr.close();
					isr = null;
				}
				if (is != null) {
					is.close();
					is = null;
				}
				if (br2 != null) {
					br2.close();
					br2 = null;
				}
				if (isr2 != null) {
					isr2.close();
					isr2 = null;
				}
				if (is2 != null) {
					is2.close();
					is2 = null;
				}
			} catch (IOException ioe) {
				JVOLogger.error(ioe.getMessage(), ioe);
			}
			if (process != null) {
				// destroy runs on both the success and the failure paths, so a child still running
				// after a read error is stopped.
				process.destroy();
				process = null;
			}
		}

		// Example: exit 1 with stderr "cp: cannot stat x\nmore" throws a CommandException with
		// message "cp: cannot stat x" and status 1.
		if (status != 0) {
			JVOLogger.error("command execution failed: [status:" + status + "]"
					+ " " + stdErr.toString());
			StringTokenizer message = new StringTokenizer(stdErr.toString(),
			"\n");
			// StringTokenizer skips empty tokens, so stderr "\n\nerr" yields "err". Stderr that is
			// empty or only newlines falls to the generic message.
			if (message.hasMoreTokens()) {
				throw new CommandException(message.nextToken(), status);
			} else {
				throw new CommandException("some error occured", status);
			}
		} else {
			retVal = true;
		}

		return retVal;
	}

	/**
	 * 指定されたコマンドを実行するコマンド。
	 * 
	 * @param command
	 *            コマンド
	 * @param argument
	 *            コマンドの引数
	 * @param stdOut
	 *            標準出力
	 * @param stdErr
	 *            標準エラー出力
	 * @return 実行されたコマンドのEXIT値。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static int execute(String command, final String argument,
			StringBuffer stdOut, StringBuffer stdErr) throws CommandException {

		// The null encoding is replaced by DEFAULT_ENCODING in the next overload.
		return execute(command, argument, stdOut, stdErr, null);
	}

	/**
	 * 指定されたコマンドを実行するコマンド。
	 * 
	 * @param command
	 *            コマンド
	 * @param argument
	 *            コマンドの引数
	 * @param stdOut
	 *            標準出力
	 * @param stdErr
	 *            標準エラー出力
	 * @param enc
	 *            エンコード
	 * @return 実行されたコマンドのEXIT値。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static int execute(String command, final String argument,
			StringBuffer stdOut, StringBuffer stdErr, final String enc)
			throws CommandException {

		InputStream is = null;
		InputStream is2 = null;
		InputStreamReader isr = null;
		InputStreamReader isr2 = null;
		BufferedReader br = null;
		BufferedReader br2 = null;
		Process process = null;
		Runtime runtime = Runtime.getRuntime();
		// Either buffer may be null; the output is then collected into a local buffer and dropped.
		if (stdOut == null) {
			stdOut = new StringBuffer();
		}
		if (stdErr == null) {
			stdErr = new StringBuffer();
		}
		String charEnc = enc;
		if (charEnc == null) {
			charEnc = DEFAULT_ENCODING;
		}
		int status = 0;

		if (command == null || command.length() == 0) {
			throw new CommandException("command not defined: " + command);
		}

		if (argument != null) {
			command = new StringBuffer(command).append(" ").append(argument)
			.toString();
		}

		// The check runs on the joined line, so these characters are refused even inside quoted
		// arguments. For example, "ls 'a|b'" throws before any process starts.
		if (command.indexOf('<') >= 0 || command.indexOf('>') >= 0
				|| command.indexOf('|') >= 0) {
			throw new CommandException(
					"shell redirection function not supported: " + command);
		}

		try {
			JVOLogger.debug("execute command: " + command);
			String[] s = new String[3];
			s[0] = "/bin/sh";
			s[1] = "-c";
			s[2] = command;
			// No envp or working directory is passed, so the child inherits both.
			process = runtime.exec(s);

			is = process.getInputStream();
			isr = new InputStreamReader(is, charEnc);
			br = new BufferedReader(isr);
			is2 = process.getErrorStream();
			isr2 = new InputStreamReader(is2);
			br2 = new BufferedReader(isr2);

			int c;
			// The roles are swapped compared with the boolean overload: stdout goes to the
			// background thread and stderr is read on this thread.
			Thread outReader = readInBackground(br, stdOut);
			JVOLogger.debug("reading stdErr");
			while ((c = br2.read()) != -1) {
				stdErr.append((char) c);
			}
			JVOLogger.debug("ok");
			JVOLogger.debug("reading stdOut");
			// Joining before waitFor makes stdOut complete by the time the caller reads it.
			outReader.join();
			JVOLogger.debug("ok");

			process.waitFor();
			status = process.exitValue();

		} catch (IOException e) {
			JVOLogger.error(e.getMessage(), e);
			throw new CommandException(e.getMessage());
		} catch (InterruptedException e) {
			JVOLogger.error(e.getMessage(), e);
			throw new CommandException(e.getMessage());
		} finally {
			try {
				if (br != null) {
					br.close();
					br = null;
				}
				if (isr != null) {
					isr.close();
					isr = null;
				}
				if (is != null) {
					is.close();
					is = null;
				}
				if (br2 != null) {
					br2.close();
					br2 = null;
				}
				if (isr2 != null) {
					isr2.close();
					isr2 = null;
				}
				if (is2 != null) {
					is2.close();
					is2 = null;
				}
			} catch (IOException ioe) {
				JVOLogger.error(ioe.getMessage(), ioe);
			}
			if (process != null) {
				process.destroy();
				process = null;
			}
		}
		// A non-zero status is returned, not thrown, so callers must check it, as jvoshundexport
		// does.
		return status;
	}

	/**
	 * 指定されたコマンドを実行するコマンド。
	 * 
	 * @param command
	 *            コマンド
	 * @param argument
	 *            コマンドの引数
	 * @param filename
	 *            リダイレクトファイル（内容を標準入力に渡す）
	 * @return コマンド実行結果。実行されたコマンドのEXIT値がゼロであればtrue。ゼロ以外の場合は例外が発生する。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static boolean executeWithRedirection(final String command,
			final String argument, final String filename) throws CommandException {

		// Passes a null stdout buffer, so the command's output is read and discarded.
		return executeWithRedirection(command, argument, filename, null);
	}

	/**
	 * 指定されたコマンドを実行するコマンド。
	 * 
	 * @param command
	 *            コマンド
	 * @param argument
	 *            コマンドの引数
	 * @param filename
	 *            リダイレクトファイル（内容を標準入力に渡す）
	 * @param stdOut
	 *            標準出力
	 * @return コマンド実行結果。実行されたコマンドのEXIT値がゼロであればtrue。ゼロ以外の場合は例外が発生する。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static boolean executeWithRedirection(final String command,
			final String argument, final String filename, StringBuffer stdOut)
			throws CommandException {

		InputStream is = null;
		InputStream is2 = null;
		OutputStream os = null;
		InputStreamReader isr = null;
		InputStreamReader isr2 = null;
		OutputStreamWriter osr = null;
		BufferedReader br = null;
		BufferedReader br2 = null;
		BufferedWriter bw = null;
		LineNumberReader lr = null;
		Process process = null;
		Runtime runtime = Runtime.getRuntime();
		if (stdOut == null) {
			stdOut = new StringBuffer();
		}
		int status = 0;

		// The file must exist before anything runs; a null or missing name fails with a
		// CommandException, not an IllegalArgumentException.
		if (filename == null || !new File(filename).exists()) {
			throw new CommandException("redirection file not found: " + filename);
		}
		if (command == null || command.length() == 0) {
			throw new CommandException("command not defined: " + command);
		}

		// A local copy holds the joined line because the command parameter is final.
		String processCommand = command;
		if (argument != null) {
			processCommand = new StringBuffer(processCommand).append(" ")
			.append(argument).toString();
		}

		// Shell redirection is refused; input reaches the command only by the file contents being
		// written to its stdin below.
		if (processCommand.indexOf('<') >= 0
				|| processCommand.indexOf('>') >= 0
				|| processCommand.indexOf('|') >= 0) {
			throw new CommandException(
					"shell redirection function not supported: " + processCommand);
		}

		StringBuffer stdErr;

		try {
			JVOLogger.debug("execute command: " + processCommand);
			String[] s = new String[3];
			s[0] = "/bin/sh";
			s[1] = "-c";
			s[2] = processCommand;
			process = runtime.exec(s);

			is = process.getInputStream();
			// Both streams use the platform default charset, since this method takes no encoding.
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			is2 = process.getErrorStream();
			isr2 = new InputStreamReader(is2);
			br2 = new BufferedReader(isr2);
			stdErr = new StringBuffer();
			// Both readers start before stdin is written, so output produced while input is still
			// being fed cannot fill a pipe and block the writer.
			Thread outReader = readInBackground(br, stdOut);
			Thread errReader = readInBackground(br2, stdErr);

			os = process.getOutputStream();
			osr = new OutputStreamWriter(os);
			bw = new BufferedWriter(osr);
			// Lines are copied one at a time with newLine, so the child sees the platform line
			// separator after every line, including the last even if the file lacked one.
			lr = new LineNumberReader(new InputStreamReader(
					new FileInputStream(filename)));
			String line;
			while ((line = lr.readLine()) != null) {
				bw.write(line, 0, line.length());
				bw.newLine();
			}
			// Closing the writer sends end-of-input. A command that reads to the end would
			// otherwise never exit, and the joins below would wait forever.
			bw.close();
			bw = null;
			lr.close();
			lr = null;

			// The joins come after stdin is closed, so both buffers hold the complete output.
			outReader.join();
			errReader.join();

			process.waitFor();
			status = process.exitValue();

		} catch (IOException e) {
			JVOLogger.error("*** Error: " + e.getMessage(), e);
			throw new CommandException(e.getMessage());
		} catch (InterruptedException e) {
			JVOLogger.error("*** Error: " + e.getMessage(), e);
			throw new CommandException(e.getMessage());
		} finally {
			try {
				if (br != null) {
					br.close();
					br = null;
				}
				if (isr != null) {
					isr.close();
					isr = null;
				}
				if (is != null) {
					is.close();
					is = null;
				}
				if (br2 != null) {
					br2.close();
					br2 = null;
				}
				if (isr2 != null) {
					isr2.close();
					isr2 = null;
				}
				if (is2 != null) {
					is2.close();
					is2 = null;
				}
				// bw and lr are still set here only when the copy loop failed part way.
				if (bw != null) {
					bw.close();
					bw = null;
				}
				if (osr != null) {
					osr.close();
					osr = null;
				}
				if (os != null) {
					os.close();
					os = null;
				}
				if (lr != null) {
					lr.close();
					lr = null;
				}
			} catch (IOException ioe) {
				JVOLogger.error("*** Error: " + ioe.getMessage(), ioe);
			}
			if (process != null) {
				process.destroy();
				process = null;
			}
		}

		// Same rule as execute: the first non-empty stderr line becomes the message, else the
		// generic text, with the exit status attached.
		if (status != 0) {
			JVOLogger.error("command execution failed: " + stdErr.toString());
			StringTokenizer message = new StringTokenizer(stdErr.toString(),
			"\n");
			if (message.hasMoreTokens()) {
				throw new CommandException(message.nextToken(), status);
			} else {
				throw new CommandException("some error occured", status);
			}
		}

		return true;
	}

	/**
	 * ホスト名を取得する。（サーバー名の.以降は取り除く）
	 * 
	 * @return ホスト名
	 */
	public static String getHostName() {
		// The first result, including the "unknown" fallback, is kept in the static field, and
		// later calls never rerun uname.
		if (hostName != null) {
			return hostName;
		}
		StringBuffer sb = new StringBuffer();
		try {
			CommandUtilities.execute("/bin/uname", "-n", sb);
			// Example: output "node1.lab\n" gives "node1". Output "node1\n" has no dot and becomes
			// "node1" once newlines are removed.
			int n1 = sb.indexOf(".");
			if (n1 >= 0) {
				hostName = sb.substring(0, n1);
			} else {
				hostName = sb.toString().replaceAll("\n", "");
			}
			return hostName;
		} catch (CommandException e) {
			hostName = "unknown";
			return hostName;
		}
	}

	/**
	 * ホスト名 fullまで
	 * @return hostNameLong
	 */
	public static String getHostNameLong() {
		// Cached separately from hostName, so each of the two getters runs uname once.
		if (hostNameLong != null) {
			return hostNameLong;
		}
		StringBuffer sb = new StringBuffer();
		try {
			CommandUtilities.execute("/bin/uname", "-n", sb);
			// Keeps the full name: "node1.lab\n" becomes "node1.lab".
			hostNameLong = sb.toString().replaceAll("\n", "");
			return hostNameLong;
		} catch (CommandException e) {
			// A failed uname, including a non-zero exit, is cached as "unknown" and never retried.
			hostNameLong = "unknown";
			return hostNameLong;
		}
	}

	/**
	 * 指定されたコマンドを実行するコマンド。
	 * 
	 * @param command
	 *            コマンド
	 * @param argument
	 *            コマンドの引数
	 * @param stdOut
	 *            標準出力
	 * @param stdErr
	 *            標準エラー出力
	 * @param enc
	 *            エンコード
	 * @return 実行されたコマンドのEXIT値。
	 * @throws CommandException
	 *             コマンド実行後開始時に例外が発生
	 */
	public static int execute(String command, final String argument,
			OutputStream stdOut, OutputStream stdErr, final String enc)
			throws CommandException {

		InputStream is = null;
		InputStream is2 = null;
		InputStreamReader isr = null;
		InputStreamReader isr2 = null;
		BufferedReader br = null;
		BufferedReader br2 = null;
		Process process = null;
		Runtime runtime = Runtime.getRuntime();

		// Unlike the StringBuffer overloads, missing sinks are rejected, because output is written
		// straight to the caller's streams.
		if (stdOut == null) {
			JVOLogger.error("stdOut is null.");
			throw new IllegalArgumentException("stdOut is null.");
		}
		if (stdErr == null) {
			JVOLogger.error("stdErr is null.");
			throw new IllegalArgumentException("stdErr is null.");
		}
		String charEnc = enc;
		if (charEnc == null) {
			charEnc = DEFAULT_ENCODING;
		}
		int status = 0;

		if (command == null || command.length() == 0) {
			throw new CommandException("command not defined: " + command);
		}

		if (argument != null) {
			command = new StringBuffer(command).append(" ").append(argument)
			.toString();
		}

		if (command.indexOf('<') >= 0 || command.indexOf('>') >= 0
				|| command.indexOf('|') >= 0) {
			throw new CommandException(
					"shell redirection function not supported: " + command);
		}

		try {
			JVOLogger.debug("execute command: " + command);
			String[] s = new String[3];
			s[0] = "/bin/sh";
			s[1] = "-c";
			s[2] = command;
			process = runtime.exec(s);

			is = process.getInputStream();
			isr = new InputStreamReader(is, charEnc);
			br = new BufferedReader(isr);
			is2 = process.getErrorStream();
			isr2 = new InputStreamReader(is2);
			br2 = new BufferedReader(isr2);

			int c;
			// Stdout is re-encoded with charEnc and stderr with the platform default. These
			// writers are only flushed, never closed, so the caller's streams stay open.
			Writer out = new OutputStreamWriter(stdOut, charEnc);
			Writer err = new OutputStreamWriter(stdErr);
			Thread outReader = readInBackground(br, out);
			JVOLogger.debug("reading stdErr");
			while ((c = br2.read()) != -1) {
				err.write(c);
			}
			// The flush is required because OutputStreamWriter buffers and is never closed;
			// without it, trailing output would not reach stdErr.
			err.flush();
			JVOLogger.debug("ok");
			JVOLogger.debug("reading stdOut");
			outReader.join();
			// Flushed only after the join, so every character appended by the background thread
			// reaches stdOut.
			out.flush();
			JVOLogger.debug("ok");

			process.waitFor();
			status = process.exitValue();

		} catch (IOException e) {
			JVOLogger.error(e.getMessage(), e);
			throw new CommandException(e.getMessage());
		} catch (InterruptedException e) {
			JVOLogger.error(e.getMessage(), e);
			throw new CommandException(e.getMessage());
		} finally {
			try {
				if (br != null) {
					br.close();
					br = null;
				}
				if (isr != null) {
					isr.close();
					isr = null;
				}
				if (is != null) {
					is.close();
					is = null;
				}
				if (br2 != null) {
					br2.close();
					br2 = null;
				}
				if (isr2 != null) {
					isr2.close();
					isr2 = null;
				}
				if (is2 != null) {
					is2.close();
					is2 = null;
				}
			} catch (IOException ioe) {
				JVOLogger.error(ioe.getMessage(), ioe);
			}
			if (process != null) {
				process.destroy();
				process = null;
			}
		}
		return status;
	}

	/**
	 * 別スレッドで reader を終わりまで読み，out に追加する。<br>
	 * 標準出力と標準エラー出力を並行して読むことで，一方のパイプが一杯になってコマンドが止まることを防ぐ。
	 * 
	 * @param reader
	 *            読み込み元
	 * @param out
	 *            追加先
	 * @return 読み込みスレッド。終了を join で待つ。
	 */
	private static Thread readInBackground(final Reader reader, final Appendable out) {
		// The thread ends at end of stream or at the first IOException, which is only logged; a
		// joining caller then sees whatever was read up to that point.
		Thread thread = new Thread() {
			public void run() {
				try {
					int c;
					while ((c = reader.read()) != -1) {
						// For a Writer target, append may throw IOException and end the loop;
						// StringBuffer targets never throw here.
						out.append((char) c);
					}
				} catch (IOException e) {
					JVOLogger.error(e.getMessage(), e);
				}
			}
		};
		thread.start();
		return thread;
	}

	/**
	 * シェルに渡す引数を単一引用符で囲む。
	 * 
	 * @param value
	 *            引数
	 * @return 引用符で囲んだ引数
	 */
	private static String quote(final String value) {
		// Each ' becomes '\'' (close the quote, add an escaped quote, reopen), so it's becomes
		// 'it'\''s', which sh reads back as it's. A null value throws NullPointerException, which
		// the public callers prevent with their null checks.
		return "'" + value.replace("'", "'\\''") + "'";
	}

	/**
	 * 第1引数のファイルを第2引数の場所へコピーする。
	 * 
	 * @param args
	 *            コピー元ファイル名, コピー先ファイル名
	 * @exception Exception
	 *            コピーに失敗した場合
	 */
	public static void main(final String[] args) throws Exception {
		// Copies args[0] to args[1] with no options; fewer than two arguments throw
		// ArrayIndexOutOfBoundsException.
		copy(new String[] { args[0] }, args[1], "");

	}

}
