/*
 * Parses a space-separated postfix expression into a tree of Numero, Variavel and Operacao nodes
 * and evaluates it on demand. The constructor does all the parsing with a stack and keeps the root
 * and the original text. interpret and toString only delegate to those two fields.
 */
package com.lib.java.rpn;

import com.lib.java.utils.StringUtils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/**
 * InterpretadorRpn: Interpretador de expressões em RPN (Reversed Polish Notation)
 *
 */
public class InterpretadorRpn implements ExpressaoRpn {

    private ExpressaoRpn expressaoFinal;

    private String expressao;

    public String getExpressao() {
        return expressao;
    }

    public InterpretadorRpn(String expressao) {
        Deque<ExpressaoRpn> stack = new ArrayDeque<>();
        Operacao operacao;
        // Runs of spaces collapse to a single space before splitting, so "2   3 +" yields the
        // tokens 2, 3 and +.
        String[] array = expressao.replaceAll("[ ]+", " ").split(" ");
        for (String identificador : array) {
            switch (identificador) {
                case "+":
                case "-":
                case "*":
                case "/":
                case "^":
                case "%":
                    operacao = criarOperacao(identificador.charAt(0));
                    // The right operand is popped first because it was pushed last: for "5 3 -"
                    // right is 3 and left is 5, giving 2.
                    operacao.setExpressaoDaDireita(stack.pop());
                    operacao.setExpressaoDaEsquerda(stack.pop());
                    stack.push(operacao);
                    break;
                default:
                    stack.push(criarVariavelOuNumero(identificador));
                    break;
            }
        }
        // The root is the top of the stack, so "2 3 + x *" gives Vezes(Mais(2, 3), x). If operands
        // are missing, as in "3 +", ArrayDeque.pop throws NoSuchElementException.
        this.expressaoFinal = stack.pop();
        this.expressao = expressao;
        if (this.expressaoFinal == null) {
            throw new IllegalArgumentException("A expressao nao foi aceita!");
        }

    }

    private Operacao criarOperacao(char identificador) {
        switch (identificador) {
            case '+':
                return new Mais();
            case '-':
                return new Menos();
            case '*':
                return new Vezes();
            case '/':
                return new Dividido();
            case '^':
                return new Exponencial();
            case '%':
                return new Resto();
        }
        throw new AssertionError();
    }

    private ExpressaoRpn criarVariavelOuNumero(String identificador) {

        if (StringUtils.parseableToDouble(identificador, true)) {
            // Commas become dots before parsing, so 2,5 yields 2.5 when parseableToDouble accepts
            // the token.
            return new Numero(Double.valueOf(identificador.replaceAll(",", ".")));
        } else if (identificador.matches("pi")) {
            return new Numero(Math.PI);
        } else if (identificador.matches("e")) {
            return new Numero(Math.E);
        } else {
            return new Variavel(identificador);
        }

    }

    @Override
    public double interpret(Map<String, ExpressaoRpn> context) throws MapaIncompletoException {
        return expressaoFinal.interpret(context);
    }

    @Override
    public String toString() {
        return expressao;
    }

}
