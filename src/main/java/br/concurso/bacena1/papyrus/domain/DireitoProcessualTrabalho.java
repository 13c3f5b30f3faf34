/*
 * Lists the topics of one subject as constants, each carrying the readable Portuguese label that
 * getDescricao returns. name() gives the accented uppercase constant, such as AUDIÊNCIAS, while
 * getDescricao gives "Audiências"; code that shows or stores a topic must pick the one it needs.
 * Declaration order fixes ordinal() and values(), so reordering or inserting constants changes
 * anything keyed on those.
 */
package br.concurso.bacena1.papyrus.domain;

public enum DireitoProcessualTrabalho {

	PROCEDIMENTO_ORDINÁRIO_E_SUMARÍSSIMO("Procedimento ordinário e sumaríssimo"),
	MINISTÉRIO_PÚBLICO_DO_TRABALHO("Ministério Público do Trabalho"),
	MANDADO_DE_SEGURANÇA("Mandado de Segurança"),
	EXECUÇÃO("Execução"),
	ATOS_TERMOS_E_PRAZOS("Atos, Termos e Prazos"),
	RESPOSTA_DO_RECLAMADO("Resposta do Reclamado"),
	NULIDADES("Nulidades"),
	COMPETÊNCIA("Competência"),
	TEORIA_GERAL_DO_PROCESSO_DO_TRABALHO("Teoria Geral do Processo do Trabalho"),
	AUDIÊNCIAS("Audiências"),
	RECURSOS("Recursos"),
	CUSTAS_E_EMOLUMENTOS("Custas e emolumentos"),
	PROVAS("Provas"),
	AÇÃO_CIVIL_PÚBLICA("Ação Civil Pública"),
	DISSÍDIOS_COLETIVOS("Dissídios Coletivos"),
	RECLAMAÇÃO_TRABALHISTA("Reclamação Trabalhista"),
	ORGANIZAÇÃO_DA_JUSTIÇA_DO_TRABALHO("Organização da Justiça do Trabalho"),
	SERVIÇOS_AUXILIARES_DA_JUSTIÇA_DO_TRABALHO("Serviços Auxiliares da Justiça do Trabalho"),
	DISSÍDIOS_INDIVIDUAIS("Dissídios Individuais"),
	SENTENÇA_COISA_JULGADA_E_LIQUIDAÇÃO_DE_SENTENÇA("Sentença, Coisa Julgada e Liquidação de Sentença"),
	PARTES_E_PROCURADORES("Partes e Procuradores"),
	AÇÃO_RESCISÓRIA("Ação Rescisória"),
	INQUÉRITO_PARA_APURAÇÃO_DE_FALTA_GRAVE("Inquérito para apuração de falta grave"),
	AÇÃO_DE_CUMPRIMENTO("Ação de Cumprimento"),
	PRINCÍPIOS_DO_PROCESSO_DO_TRABALHO("Princípios do Processo do Trabalho");
	

	public String descricao;

	/**
	 * Runs once per constant when the enum loads, storing its label.
	 */
	DireitoProcessualTrabalho(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao(){
		return descricao;
	}
	
}
