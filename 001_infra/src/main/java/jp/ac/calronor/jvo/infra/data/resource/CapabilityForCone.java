package jp.ac.calronor.jvo.infra.data.resource;

/**
 * CapabilityForCone<br>
 * VOResource（1.0）仕様で記述されるCapabilityのうち、ConeSearch関連が設定されている場合に利用される。<br>
 * Capabilityクラスを継承。<br>
 */
public class CapabilityForCone extends Capability{
}
