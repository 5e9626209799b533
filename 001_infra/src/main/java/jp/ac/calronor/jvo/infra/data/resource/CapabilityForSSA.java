package jp.ac.calronor.jvo.infra.data.resource;

/**
 * CapabilityForSSA<br>
 * VOResource（1.0）仕様で記述される Capability のうち、SSA 関連が設定されている場合に利用される。<br>
 * Capabilityクラスを継承。
 */
public class CapabilityForSSA extends Capability{
}
