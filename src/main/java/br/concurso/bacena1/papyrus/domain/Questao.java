package br.concurso.bacena1.papyrus.domain;

import java.io.Serializable;

public class Questao implements Serializable {
	private String codigo;
	private DireitoProcessualTrabalho disciplina;

	public Questao(String codigo, DireitoProcessualTrabalho disciplina) {
		this.codigo = codigo;
		this.disciplina = disciplina;
	}

	public String getCodigo() {
		return codigo;
	}

	@Override
	public String toString() {
		return disciplina.getDescricao() + " - " + codigo;
	}
}
